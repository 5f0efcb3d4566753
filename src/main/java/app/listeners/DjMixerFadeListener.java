/*
 * Maps a click to one of two activity calls using the fixed action code. Code 0 calls the mixer's
 * loop toggle with false and 4000, and any other code runs the music player activity's back-press
 * handling.
 */
package app.listeners;

import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;

public final class DjMixerFadeListener implements View.OnClickListener {
    public final int action;
    public final app.base.BaseActivity target;

    public DjMixerFadeListener(app.base.BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target must be the activity its branch casts to, or the click throws
        // ClassCastException.
        switch (action) {
            case 0:
                ((DJMixerActivity) target).toggleLoop(false, 4000);
                break;
            default:
                ((MusicPlayActivity) target).onBackPressed();
                break;
        }
    }
}
