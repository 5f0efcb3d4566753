package app.listeners;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;
import com.ralnoren.pandavas.djmusicmixer.R;

/**
 * Shows the no-unique-filename error on the trimmer activity held by the given AudioExportThread.
 */
public final class ShowFilenameErrorRunnable implements Runnable {
    public final AudioExportThread trimmer;

    public ShowFilenameErrorRunnable(AudioExportThread trimmer) {
        this.trimmer = trimmer;
    }

    public final void run() {
        AudioTrimmerActivity activity = this.trimmer.activity;
        // The new Exception carries no cause; it only fills showError's exception argument.
        Exception exception = new Exception();
        activity.showError(exception, activity.getResources().getText(R.string.no_unique_filename));
    }
}
