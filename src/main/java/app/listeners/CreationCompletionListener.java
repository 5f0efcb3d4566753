/*
 * Returns the creation screen to its start state when playback finishes. It zeroes the seek bar
 * and time label, seeks the player back to 0 and shows the play icon again, so the next press
 * plays from the beginning.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.ralnoren.pandavas.djmusicmixer.CreationActivity;
import com.ralnoren.pandavas.djmusicmixer.R;

public final class CreationCompletionListener implements MediaPlayer.OnCompletionListener {
    public final CreationActivity activity;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        CreationActivity creationActivity = activity;
        creationActivity.binding.seekBar.setProgress(0);
        creationActivity.binding.currentTime.setText("00:00");
        creationActivity.mediaPlayer.seekTo(0);
        creationActivity.binding.playButton.setImageResource(R.drawable.play0);
    }

    public CreationCompletionListener(CreationActivity creationActivity) {
        activity = creationActivity;
    }
}
