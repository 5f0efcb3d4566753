/*
 * Handles three navigation clicks by kind: kind 0 dismisses the album/artist screen's new-playlist
 * dialog, kind 1 goes back from the beat screen, and any other kind calls stopLoop(true) on the
 * mixer. A target of another activity type throws ClassCastException on click.
 */
package app.listeners;

import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.AlbumArtistsActiity;
import com.ralnoren.pandavas.djmusicmixer.BeatMusicActivity;
import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;

import app.base.BaseActivity;

public final class NavClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseActivity target;

    public NavClickListener(final BaseActivity target,int kind){
        this.kind=kind;
        this.target=target;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind){
            case 0:
                ((AlbumArtistsActiity)target).newPlaylistDialog.dismiss();
                break;
            case 1:
                ((BeatMusicActivity) target).onBackPressed();
                break;
            default:
                ((DJMixerActivity) target).stopLoop(true);
        }
    }
}
