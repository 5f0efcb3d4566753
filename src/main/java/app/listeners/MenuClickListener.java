/*
 * Maps a click to one of three actions by the kind fixed at construction: kind 0 goes back from
 * the album/artist screen, kind 1 opens MusicPlayActivity for a result from the beat screen, and
 * any other kind calls toggleLoop on the mixer. The stored BaseActivity must be the type its kind
 * casts to.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.AlbumArtistsActiity;
import com.ralnoren.pandavas.djmusicmixer.BeatMusicActivity;
import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;

import app.base.BaseActivity;

public final class MenuClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseActivity target;

    public MenuClickListener(final BaseActivity target,int kind){
        this.kind=kind;
        this.target=target;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind){
            case 0:
                ((AlbumArtistsActiity) target).onBackPressed();
                break;
            case 1:
                final BeatMusicActivity activity=(BeatMusicActivity)target;
                // The "getresult" flag is passed to MusicPlayActivity; its reply comes back
                // through the beat activity's pickLauncher.
                final Intent intent = new Intent(activity.self, MusicPlayActivity.class).putExtra("getresult", true);
                activity.pickLauncher.launch(intent, null);
                break;
            default:
                final DJMixerActivity dj_activity=(DJMixerActivity)  target;
                dj_activity.toggleLoop(false,8000);
        }

    }
}
