/*
 * A third shared click listener that switches on action, with target a BaseActivity cast per
 * action. Action 0 opens the new-playlist dialog, action 1 starts or stops a microphone recording
 * on the beat screen, and any other value ends deck A's loop on the DJ screen. The recording
 * branch keeps its state in BeatMusicActivity's recording, recorder, outputFile and startTime
 * fields and in the handler's timerTask, so start and stop must act on the same activity.
 */
package app.listeners;

import android.media.MediaRecorder;
import android.view.View;
import android.widget.Toast;

import app.audio.player.MediaLibrary;
import app.base.BaseActivity;
import com.ralnoren.pandavas.djmusicmixer.AlbumArtistsActiity;
import com.ralnoren.pandavas.djmusicmixer.BeatMusicActivity;
import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.R;
import com.ralnoren.pandavas.djmusicmixer.StartScreen;

import java.io.File;

public final class RecordClickListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity target;

    public RecordClickListener(BaseActivity baseActivity, int i) {
        this.action = i;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                ((AlbumArtistsActiity) this.target).newPlaylistDialog.show();
                return;
            case 1:
                BeatMusicActivity beatMusicActivity = (BeatMusicActivity) this.target;
                // The recording flag toggles between stopping and starting, so the same button
                // does both.
                if (beatMusicActivity.recording) {
                    // The timer text is reset to 00:00 before it is hidden, so the next recording
                    // starts from zero on screen.
                    beatMusicActivity.binding.timerText.setText("00:00");
                    beatMusicActivity.recording = false;
                    // stop ends the recording before release frees the recorder. A released
                    // recorder can't be reused, so the start branch builds a new one each time.
                    beatMusicActivity.recorder.stop();
                    beatMusicActivity.recorder.release();
                    // The file is added to the media library only after the recorder has stopped
                    // writing it.
                    new MediaLibrary(beatMusicActivity.self).addRecordingToMediaLibrary(beatMusicActivity.outputFile);
                    Toast.makeText(beatMusicActivity, "Recording Saved", Toast.LENGTH_SHORT).show();
                    beatMusicActivity.binding.startRecording.setImageResource(R.drawable.rec_button);
                    beatMusicActivity.binding.timerText.setVisibility(View.GONE);
                    // Removing timerTask stops the clock updates that the start branch scheduled.
                    beatMusicActivity.handler.removeCallbacks(beatMusicActivity.timerTask);
                } else {
                    try {
                        // The name is the current time in milliseconds followed by DJ.mp3, such as
                        // 12345DJ.mp3, so each recording gets its own file in the recording
                        // folder.
                        beatMusicActivity.outputFile = new File(StartScreen.recordingDir, System.currentTimeMillis() + "DJ.mp3");
                        beatMusicActivity.recorder = new MediaRecorder();
                        beatMusicActivity.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        beatMusicActivity.recorder.setOutputFile(beatMusicActivity.outputFile.getAbsolutePath());
                        beatMusicActivity.recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
                        beatMusicActivity.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
                        // 128000 bits per second, two channels, sampled at 44100 Hz.
                        beatMusicActivity.recorder.setAudioEncodingBitRate(128000);
                        beatMusicActivity.recorder.setAudioChannels(2);
                        beatMusicActivity.recorder.setAudioSamplingRate(44100);
                        // prepare or start may throw; the catch below then shows Recording Failed.
                        beatMusicActivity.recorder.prepare();
                        beatMusicActivity.recorder.start();
                        Toast.makeText(beatMusicActivity, "Recording Started", Toast.LENGTH_SHORT).show();
                        // startTime and the recording flag are set only after start succeeded, so
                        // a failed start never makes the next tap take the stop branch.
                        beatMusicActivity.startTime = System.currentTimeMillis();
                        beatMusicActivity.recording = true;
                        beatMusicActivity.binding.startRecording.setImageResource(R.drawable.stop_button);
                        beatMusicActivity.binding.timerText.setVisibility(View.VISIBLE);
                        // The first timer tick comes 1000 ms after the recording starts.
                        beatMusicActivity.handler.postDelayed(beatMusicActivity.timerTask, 1000L);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A recorder that could not start frees the microphone at once.
                        beatMusicActivity.recorder.release();
                        Toast.makeText(beatMusicActivity, "Recording Failed", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            default:
                DJMixerActivity dJMixerActivity = (DJMixerActivity) this.target;
                // The loop length goes back to zero before the state update and before the loop
                // task is removed.
                dJMixerActivity.loopLengthA = 0;
                dJMixerActivity.updateBandColors(true);
                // Deck A's remaining-time text turns white again.
                dJMixerActivity.binding.controls.deckARemainText.setTextColor(dJMixerActivity.getResources().getColor(R.color.white));
                // Removing loopTaskA from handlerA cancels any loop step still waiting on deck A.
                dJMixerActivity.handlerA.removeCallbacks(dJMixerActivity.loopTaskA);
                return;
        }
    }
}
