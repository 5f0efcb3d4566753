package app.listeners;

import com.ralnoren.pandavas.djmusicmixer.CreationActivity;

/**
 * Polls the player without sleeping and mirrors its position into the seek bar until it reaches
 * the duration or stops playing.
 */
public final class PlaybackProgressThread extends Thread {
    public final CreationActivity activity;

    public PlaybackProgressThread(CreationActivity creationActivity) {
        this.activity = creationActivity;
    }

    @Override
    public final void run() {
        int duration = this.activity.mediaPlayer.getDuration();
        this.activity.binding.seekBar.setMax(duration);
        while (true) {
            CreationActivity creationActivity = this.activity;
            // A paused, stopped or finished player ends the loop too; resuming starts a new thread,
            // and this one ends once a newer thread has taken its place.
            if (creationActivity.currentPosition >= duration || !creationActivity.mediaPlayer.isPlaying()
                    || creationActivity.progressThread != this) {
                return;
            }
            CreationActivity creationActivity2 = this.activity;
            creationActivity2.currentPosition = creationActivity2.mediaPlayer.getCurrentPosition();
            this.activity.binding.seekBar.setProgress(this.activity.currentPosition);
        }
    }
}
