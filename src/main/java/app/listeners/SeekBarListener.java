/*
 * Links the creation screen's seek bar to its media player: a drag by the user seeks the player,
 * and every progress change updates the current-time label. Nothing happens while no song is
 * loaded.
 */
package app.listeners;

import android.widget.SeekBar;

import com.ralnoren.pandavas.djmusicmixer.CreationActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CreationActivity activity;

    public SeekBarListener(CreationActivity creationActivity) {
        this.activity = creationActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // An empty currentSongPath means nothing is loaded, so the player is not touched.
        if (this.activity.currentSongPath.equals("")) {
            return;
        }
        // Only drags by the user seek; PlaybackProgressThread's setProgress calls also come
        // through here with fromUser false and must not seek the player back.
        if (fromUser) {
            this.activity.mediaPlayer.seekTo(progress);
        }
        CreationActivity creationActivity = this.activity;
        // The label shows the player's own position rather than progress, so it shows where
        // playback really is after the seek.
        creationActivity.binding.currentTime.setText(creationActivity.formatTime(creationActivity.mediaPlayer.getCurrentPosition()));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
