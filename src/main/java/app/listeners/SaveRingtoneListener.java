/*
 * On the trimmer, converts the start and end markers from waveform pixels to seconds, then to
 * frame indices. It passes them with the typed title to an AudioExportThread started in the
 * background while a progress dialog shows. The other codes reset the mixer's equalizer with false
 * or open the music player's new-playlist dialog.
 */
package app.listeners;

import android.util.Log;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;
import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;
import com.ralnoren.pandavas.djmusicmixer.trimmer.WaveformView;

public final class SaveRingtoneListener implements View.OnClickListener {
    public final int action;
    public final app.base.BaseActivity target;

    public SaveRingtoneListener(app.base.BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                AudioTrimmerActivity audioTrimmerActivity = (AudioTrimmerActivity) target;

                ((InputMethodManager) audioTrimmerActivity.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(audioTrimmerActivity.saveDialogBinding.rightImage.getApplicationWindowToken(), 0);
                String title = audioTrimmerActivity.saveDialogBinding.input.getText().toString();
                double startSeconds = audioTrimmerActivity.binding.waveformView.pixelsToSeconds(audioTrimmerActivity.startPos);
                double endSeconds = audioTrimmerActivity.binding.waveformView.pixelsToSeconds(audioTrimmerActivity.endPos);
                WaveformView waveformView = audioTrimmerActivity.binding.waveformView;
                // seconds to frame indices, rounded
                int startFrame = (int) ((1.0d * startSeconds * waveformView.sampleRate / waveformView.samplesPerFrame) + 0.5d);
                int endFrame = (int) ((1.0d * endSeconds * waveformView.sampleRate / waveformView.samplesPerFrame) + 0.5d);
                Log.d("startFrame", "saveRingtone: " + startFrame);
                Log.d("endFrame", "saveRingtone: " + endFrame);
                audioTrimmerActivity.progressDialog.show();
                // The last argument is the clip length in whole seconds, rounded the same way:
                // 12.6 s gives 13.1, which truncates to 13.
                AudioExportThread saveThread = new AudioExportThread(audioTrimmerActivity, title, startFrame, endFrame, (int) ((endSeconds - startSeconds) + 0.5d));
                // The thread is stored on the activity so the activity still holds it after this
                // click returns.
                audioTrimmerActivity.saveThread = saveThread;
                saveThread.start();
                audioTrimmerActivity.saveDialog.dismiss();
                break;
            case 1:
                ((DJMixerActivity) target).resetEqualizer(false);
                break;
            default:
                ((MusicPlayActivity) target).newPlaylistDialog.show();
                break;
        }
    }
}
