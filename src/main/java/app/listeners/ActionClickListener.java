/*
 * Routes a click to one of three actions picked by the kind fixed at construction, casting the
 * stored target to the type that kind needs. Kind 0 toggles playback on the mixer, kind 1 flips
 * looping for the music player, and any other kind plays the tapped row of a creation list. A
 * target of the wrong type throws ClassCastException at click time.
 */
package app.listeners;

import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.CreationActivity;
import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;

import app.ui.CreationAdapter;
import app.playlist.CreationFragment;
import app.model.MusicItem;
import app.audio.player.MusicPlayer;

import java.util.List;
import java.util.Objects;

public final class ActionClickListener implements
        View.OnClickListener{

    public final int kind;

    /**
     * Kept as Object so one class can serve both activities and list view holders.
     */
    public final Object target;

    public ActionClickListener(final Object target,final int kind) {
        this.kind=kind;
        this.target=target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:
                ((DJMixerActivity) target).togglePlayback(true);
                break;
            case 1:
                MusicPlayer musicPlayer=((MusicPlayActivity) target).musicPlayer;
                // The new state negates the activity's own mediaPlayer looping flag but is written
                // to MusicPlayer's static mediaPlayer; requireNonNull throws first if the activity
                // has no musicPlayer, so then nothing is written.
                boolean islooping= !((MusicPlayActivity) target).mediaPlayer.isLooping();
                Objects.requireNonNull(musicPlayer);
                MusicPlayer.mediaPlayer.setLooping(islooping);
                break;
            default:
                CreationAdapter.CreationItemHolder holder=(CreationAdapter.CreationItemHolder) target;
                CreationFragment fragment=holder.adapter.fragment;
                // The position from getAdapterPosition() indexes the fragment's items, so it must
                // be within range or get() throws.
                int position=holder.getAdapterPosition();
                CreationActivity creationActivity=fragment.activity;
                List<MusicItem> items=fragment.songs;
                creationActivity.currentIndex=position;
                creationActivity.songs=items;
                // Position, items and path are all set before playCurrentSong(), which runs on this
                // state.
                creationActivity.currentSongPath=items.get(position).path;
                creationActivity.playCurrentSong();

        }

    }

}
