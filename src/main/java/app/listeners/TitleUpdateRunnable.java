/*
 * Copies the trimmer activity's errorMessage into its message text view; AudioLoadThread sets that
 * field before queuing this on the UI thread.
 */
package app.listeners;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;

public final class TitleUpdateRunnable implements Runnable {
    public final AudioLoadThread task;

    public TitleUpdateRunnable(AudioLoadThread audioLoadThread) {
        this.task = audioLoadThread;
    }

    @Override
    public final void run() {
        AudioTrimmerActivity audioTrimmerActivity = this.task.activity;
        audioTrimmerActivity.binding.messageText.setText(audioTrimmerActivity.errorMessage);
    }
}
