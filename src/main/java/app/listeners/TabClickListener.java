/*
 * Depending on the action code, shows the creation screen's tab at index 2 by moving the pager and
 * the tab highlight together, toggles mixer playback with false, or plays the previous song in the
 * music player.
 */
package app.listeners;

import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.CreationActivity;
import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;

public final class TabClickListener implements View.OnClickListener {
    public final int action;
    public final app.base.BaseActivity target;

    public TabClickListener(app.base.BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                CreationActivity creationActivity = (CreationActivity) target;
                // The pager page and the tab index are both set to 2 so the shown page and the
                // selected tab agree.
                creationActivity.binding.viewPager.setCurrentItem(2);
                creationActivity.selectTab(2);
                break;
            case 1:
                ((DJMixerActivity) target).togglePlayback(false);
                break;
            default:
                ((MusicPlayActivity) target).musicPlayer.playPrevious();
                break;
        }
    }
}
