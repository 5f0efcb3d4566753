/*
 * Steps the creation screen back one song with wrap-around, opens the mixer's effects panel, or
 * closes the music player's new-playlist dialog, depending on the action code. Each branch casts
 * the shared target to the activity it needs.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.ralnoren.pandavas.djmusicmixer.CreationActivity;
import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;

public final class PreviousSongListener implements View.OnClickListener {
    public final int action;
    public final app.base.BaseActivity target;

    public PreviousSongListener(app.base.BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                CreationActivity creationActivity = (CreationActivity) target;

                // With no song chosen, the click only shows a warning and leaves the player as it
                // is.
                if (creationActivity.currentSongPath.equals("")) {
                    Toast.makeText(creationActivity.context, "Please Select Song.", Toast.LENGTH_SHORT).show();
                } else {
                    if (creationActivity.mediaPlayer.isPlaying()) {
                        creationActivity.mediaPlayer.pause();
                    }
                    creationActivity.mediaPlayer.seekTo(0);
                    // wrap around to the last song when at the start
                    int index = creationActivity.currentIndex > 0 ? creationActivity.currentIndex : creationActivity.songs.size();

                    // index holds the position just after the wanted song, so subtracting one
                    // gives the previous song. From 2 it becomes 1, and from 0 with 5 songs it
                    // becomes 4.
                    creationActivity.currentIndex = index - 1;
                    creationActivity.currentSongPath = creationActivity.songs.get(creationActivity.currentIndex).path;
                    creationActivity.playCurrentSong();
                }
                break;
            case 1:
                DJMixerActivity djMixerActivity = (DJMixerActivity) target;
                djMixerActivity.showPanel(2);
                // After showPanel(2), the decks are shown only when the effects panel ended up
                // GONE.
                djMixerActivity.showDecks(djMixerActivity.binding.controls.effectsPanel.getVisibility() == View.GONE);
                break;
            default:
                ((MusicPlayActivity) target).newPlaylistDialog.dismiss();
                break;
        }
    }
}
