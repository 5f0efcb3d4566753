/*
 * Routes a click to one of four screen actions by the action code stored at construction, casting
 * the shared BaseActivity target to the activity each code expects. Code 0 leaves the trimmer by
 * back-press, 1 shows the creation screen's tab 0, 2 opens the mixer's music list with false, and
 * any other code toggles play/pause in the music player.
 */
package app.listeners;

import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;
import com.ralnoren.pandavas.djmusicmixer.CreationActivity;
import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;

public final class MultiActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final app.base.BaseActivity target;

    public MultiActionClickListener2(app.base.BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ((AudioTrimmerActivity) target).onBackPressed();
                break;
            case 1:
                CreationActivity creationActivity = (CreationActivity) target;
                // The pager page and the tab selection are both set to index 0 so the shown page
                // and the selected tab agree.
                creationActivity.binding.viewPager.setCurrentItem(0);
                creationActivity.selectTab(0);
                break;
            case 2:
                ((DJMixerActivity) target).openMusicList(false);
                break;
            default:
                ((MusicPlayActivity) target).musicPlayer.togglePlayPause();
                break;
        }
    }
}
