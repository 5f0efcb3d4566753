/*
 * Shows the write-error message on the trim screen when the exported file could not be opened
 * again; AudioExportThread posts it to the activity's handler. Unlike ErrorDisplayRunnable, the
 * message here is always write_error and the exception is always passed on.
 */
package app.listeners;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;
import com.ralnoren.pandavas.djmusicmixer.R;

public final class WriteErrorRunnable implements Runnable {
    public final Exception error;
    public final AudioExportThread worker;

    public WriteErrorRunnable(AudioExportThread audioExportThread, Exception exc) {
        this.worker = audioExportThread;
        this.error = exc;
    }

    @Override
    public final void run() {
        Exception exc = this.error;
        AudioTrimmerActivity audioTrimmerActivity = worker.activity;
        audioTrimmerActivity.showError(exc, audioTrimmerActivity.getResources().getText(R.string.write_error));
    }
}
