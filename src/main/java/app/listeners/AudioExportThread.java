/*
 * Runs a trim export off the UI thread. It checks that output names can be made for the title,
 * cuts the chosen span of the activity's audio into a new .mp3 file, and opens that file again to
 * check that it can be read. The final result or error is then posted to the activity's handler or
 * run through runOnUiThread. The activity reference, title, offsets and duration are fixed in the
 * constructor; the posted runnables read them back through this worker.
 */
package app.listeners;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;
import com.ralnoren.pandavas.djmusicmixer.R;
import app.ads.PostedRunnable;
import app.audio.codec.AudioFile;

import java.io.File;

public final class AudioExportThread extends Thread {
    public final AudioTrimmerActivity activity;
    /**
     * startOffset and endOffset are in the units AudioFile.cut takes. The cut length is endOffset
     * minus startOffset.
     */
    public final int endOffset;
    /**
     * duration is not used by the cut. It is passed unchanged to SaveRingtoneTask once the export
     * succeeds.
     */
    public final int duration;
    public final int startOffset;
    public final CharSequence title;

    public AudioExportThread(AudioTrimmerActivity audioTrimmerActivity, CharSequence charSequence, int startOffset, int endOffset, int duration) {
        this.activity = audioTrimmerActivity;
        this.title = charSequence;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.duration = duration;
    }

    @Override
    public final void run() {
        // A null path for the .m4a extension stops the export with the filename error. The
        // returned path itself is not kept.
        if (AudioTrimmerActivity.resolveOutputPath(this.activity, this.title, ".m4a") == null) {
            this.activity.handler.post(new ShowFilenameErrorRunnable(this));
            return;
        }
        // The .mp3 path is the one written and handed on. A null here ends the export with the
        // unique-name error instead.
        String outputPath = AudioTrimmerActivity.resolveOutputPath(this.activity, this.title, ".mp3");
        if (outputPath == null) {
            this.activity.handler.post(new ShowUniqueNameErrorRunnable(this));
            return;
        }
        File file = new File(outputPath);
        try {
            // cut takes a start and a length, not a start and an end. For example, offsets 100 and
            // 350 cut a span of 250 from 100.
            this.activity.audioFile.cut(file, this.startOffset, this.endOffset - this.startOffset);
        } catch (Exception e2) {
            this.activity.progressDialog.dismiss();
            this.activity.errorMessage = e2.toString();
            this.activity.runOnUiThread(new PostedRunnable(this, 1));
            // When the message is exactly "No space left on device", no_space_error is shown and
            // the exception passed is null. Every other failure shows write_error with the
            // exception.
            this.activity.handler.post(new ErrorDisplayRunnable(this, e2.getMessage() != null && e2.getMessage().equals("No space left on device") ? null : e2, this.activity.getResources().getText(e2.getMessage() != null && e2.getMessage().equals("No space left on device") ? R.string.no_space_error : R.string.write_error)));
            return;
        }
        try {
            // Opening the written file is only a read-back check with a listener that returns
            // true. If it fails, the write error is shown and nothing is saved.
            AudioFile.open(outputPath, DefaultAudioListener.INSTANCE);
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.errorMessage = e.toString();
            this.activity.runOnUiThread(new PostedRunnable(this, 1));
            this.activity.handler.post(new WriteErrorRunnable(this, e));
            return;
        }
        // This is reached only when both the cut and the read-back succeeded. The .mp3 path, title
        // and duration go on to be saved.
        this.activity.handler.post(new SaveRingtoneTask(this, this.title, outputPath, this.duration));
    }
}
