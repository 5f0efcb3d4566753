/*
 * Shared click listener that switches on action. Action 0 toggles playback on the beat screen, 1
 * opens the DJ screen's music list, and any other value acts as Back on the music list screen.
 * target must be the activity type its action casts to, or the cast throws ClassCastException.
 */
package app.listeners;

import android.view.View;

import app.base.BaseActivity;
import com.ralnoren.pandavas.djmusicmixer.BeatMusicActivity;
import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.MusicListActivity;

public final class ToolbarNavigationListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity target;

    public ToolbarNavigationListener(BaseActivity baseActivity, int i) {
        this.action = i;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                ((BeatMusicActivity) this.target).togglePlayback();
                return;
            case 1:
                ((DJMixerActivity) this.target).openMusicList(true);
                return;
            default:
                ((MusicListActivity) this.target).onBackPressed();
        }
    }
}
