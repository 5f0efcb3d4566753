/*
 * Reports the outcome of a save on the ringtone tune screen, reading it from the activity that the
 * synthesis listener points to.
 */
package app.listeners;

import android.widget.Toast;

import com.ralnoren.pandavas.djmusicmixer.RingtoneTuneActivity;

import app.audio.player.MediaLibrary;

public final class SaveResultRunnable implements Runnable {
    public final RingtoneTuneActivity.SynthesisListener task;

    @Override
    public final void run() {
        RingtoneTuneActivity.SynthesisListener saveTask = task;
        // A saveResult of 0 counts as success. Only then is savedFile added to the media library,
        // before the toast. Any other value shows the error toast and changes nothing.
        if (saveTask.outer.saveResult == 0) {
            RingtoneTuneActivity ringtoneTuneActivity = saveTask.outer;
            new MediaLibrary(ringtoneTuneActivity.context).addRecordingToMediaLibrary(ringtoneTuneActivity.savedFile);
            Toast.makeText(task.outer.context, "Saved Successfully", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(saveTask.outer.context, "Error Occurs While Saveing File", Toast.LENGTH_SHORT).show();
    }

    public SaveResultRunnable(RingtoneTuneActivity.SynthesisListener saveTask) {
        task = saveTask;
    }
}
