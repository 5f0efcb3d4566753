/*
 * Shows the no_unique_filename text through showError, with a new empty Exception as the error, on
 * the AudioTrimmerActivity the given AudioExportThread holds.
 */
package app.listeners;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;
import com.ralnoren.pandavas.djmusicmixer.R;

public final class ShowUniqueNameErrorRunnable implements Runnable {
    public final AudioExportThread trimmer;

    public ShowUniqueNameErrorRunnable(AudioExportThread trimmer) {
        this.trimmer = trimmer;
    }

    public final void run() {
        AudioTrimmerActivity activity = this.trimmer.activity;
        Exception exception = new Exception();
        activity.showError(exception, activity.getResources().getText(R.string.no_unique_filename));
    }
}
