/*
 * Loads the trimmer's input file on a background thread and builds its waveform, passing progress
 * to the given listener. A null result from AudioFile.open is taken as an unsupported file: an
 * error naming the extension, or the lack of one, is posted through the activity's handler. Any
 * exception stores its text in errorMessage, shows it in the title area on the UI thread and posts
 * a read error. On success the progress dialog closes, and a CallbackRunnable is posted only if
 * the activity is still active.
 */
package app.listeners;

import android.util.Log;

import app.audio.codec.AudioFile;
import app.callbacks.CallbackRunnable;
import app.messages.MessageRunnable;
import app.waveform.WaveformData;
import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;
import com.ralnoren.pandavas.djmusicmixer.R;

import java.util.Objects;

public final class AudioLoadThread extends Thread {
    public final AudioTrimmerActivity activity;
    public final AudioFile.ProgressListener callback;

    public AudioLoadThread(AudioTrimmerActivity audioTrimmerActivity, AudioFile.ProgressListener progressListener) {
        this.activity = audioTrimmerActivity;
        this.callback = progressListener;
    }

    @Override
    public final void run() {
        try {
            AudioTrimmerActivity audioTrimmerActivity = this.activity;
            // The result goes straight into the activity's field, so the activity holds null after
            // a failed open.
            audioTrimmerActivity.audioFile = AudioFile.open(audioTrimmerActivity.inputFile.getAbsolutePath(), this.callback);
            AudioTrimmerActivity audioTrimmerActivity1 = this.activity;
            AudioFile audioVar = audioTrimmerActivity1.audioFile;
            if (audioVar == null) {
                audioTrimmerActivity1.progressDialog.dismiss();
                // Example: "track.MP3" splits into ["track", "mp3"], so the message ends in "
                // mp3"; "track" gives a single part and takes the no-extension message.
                String[] strArrSplit = this.activity.inputFile.getName().toLowerCase().split("\\.");
                MessageRunnable messageRunnable;
                if (strArrSplit.length < 2) {
                    AudioTrimmerActivity audioTrimmerActivity3 = this.activity;
                    messageRunnable = new MessageRunnable(this, audioTrimmerActivity3.getResources().getString(R.string.no_extension_error), 1);
                } else {
                    AudioTrimmerActivity audioTrimmerActivity4 = this.activity;
                    messageRunnable = new MessageRunnable(this, audioTrimmerActivity4.getResources().getString(R.string.bad_extension_error) + " " + strArrSplit[strArrSplit.length - 1], 1);
                }
                // Posted through the handler so the message is shown on the handler's thread
                // rather than this worker.
                this.activity.handler.post(messageRunnable);
                return;
            }
            audioTrimmerActivity1.waveformData = new WaveformData(audioVar);
        } catch (Exception e) {
            this.activity.progressDialog.dismiss();
            e.printStackTrace();
            Log.d("TAGE", "run: " + e.getMessage());
            // Set before TitleUpdateRunnable is queued, because that runnable reads errorMessage
            // when it runs.
            this.activity.errorMessage = e.toString();
            this.activity.runOnUiThread(new TitleUpdateRunnable(this));
            ReadErrorRunnable readErrorRunnable = new ReadErrorRunnable(this, e);
            this.activity.handler.post(readErrorRunnable);
            return;
        }
        this.activity.progressDialog.dismiss();
        AudioTrimmerActivity audioTrimmerActivity5 = this.activity;
        // When the activity is no longer active, nothing further is posted.
        if (audioTrimmerActivity5.isActive) {
            CallbackRunnable callbackRunnable = new CallbackRunnable(this, 1);
            audioTrimmerActivity5.handler.post(callbackRunnable);
        } else {
            Objects.requireNonNull(audioTrimmerActivity5);
        }
    }
}
