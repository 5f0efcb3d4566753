/*
 * Resets the creation screen's player UI when a track finishes. The seek bar goes to 0, the time
 * label to 00:00, the player seeks back to its start, and the button shows the play icon, so the
 * next press starts from the beginning.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.ralnoren.pandavas.djmusicmixer.CreationActivity;
import com.ralnoren.pandavas.djmusicmixer.R;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final CreationActivity activity;

    public PlaybackCompletionListener(CreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        CreationActivity creationActivity = this.activity;
        creationActivity.binding.seekBar.setProgress(0);
        creationActivity.binding.currentTime.setText("00:00");
        creationActivity.mediaPlayer.seekTo(0);
        creationActivity.binding.playButton.setImageResource(R.drawable.play0);
    }
}
