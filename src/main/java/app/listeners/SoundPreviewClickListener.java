/*
 * Click handler for one sound pad on the DJ screen. It starts the player at index in the
 * activity's soundPlayers array and then sets that player's stream type to the music stream; index
 * must be within the array.
 */
package app.listeners;

import android.media.AudioManager;
import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;

public final class SoundPreviewClickListener implements View.OnClickListener {

    public final DJMixerActivity activity;

    public final int index;

    public SoundPreviewClickListener(DJMixerActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        activity.soundPlayers[index].start();
        activity.soundPlayers[index].setAudioStreamType(AudioManager.STREAM_MUSIC);
    }
}
