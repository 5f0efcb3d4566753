/*
 * Shows a load failure on the trimmer screen, passing the caught exception and the read_error text
 * to showError. AudioLoadThread posts it through the activity's handler from its catch block.
 */
package app.listeners;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;
import com.ralnoren.pandavas.djmusicmixer.R;

public final class ReadErrorRunnable implements Runnable {
    public final AudioLoadThread task;
    public final Exception error;

    public ReadErrorRunnable(AudioLoadThread audioLoadThread, Exception exc) {
        this.task = audioLoadThread;
        this.error = exc;
    }

    @Override
    public final void run() {
        AudioLoadThread audioLoadThread = this.task;
        Exception exc = this.error;
        AudioTrimmerActivity audioTrimmerActivity = audioLoadThread.activity;
        // getText keeps any styling in the resource, unlike getString.
        CharSequence text = audioTrimmerActivity.getResources().getText(R.string.read_error);
        audioTrimmerActivity.showError(exc, text);
    }
}
