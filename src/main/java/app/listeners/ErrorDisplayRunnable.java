/*
 * Carries a cut failure from AudioExportThread to the UI thread and hands the exception and
 * message to the activity's showError. The worker, error and message are fixed when the runnable
 * is built.
 */
package app.listeners;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;

public final class ErrorDisplayRunnable implements Runnable {
    /**
     * This is null when the export failed for lack of space on the device; the message then holds
     * no_space_error.
     */
    public final Exception error;
    public final CharSequence message;
    public final AudioExportThread worker;

    public ErrorDisplayRunnable(AudioExportThread audioExportThread, Exception exc, CharSequence charSequence) {
        this.worker = audioExportThread;
        this.error = exc;
        this.message = charSequence;
    }

    @Override
    public final void run() {
        AudioExportThread worker = this.worker;
        Exception exc = this.error;
        CharSequence charSequence = this.message;
        AudioTrimmerActivity audioTrimmerActivity = worker.activity;
        audioTrimmerActivity.showError(exc, charSequence);
    }
}
