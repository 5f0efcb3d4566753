/*
 * Chooses a click action by actionType. The target must be the activity that the chosen branch
 * casts it to.
 */
package app.listeners;

import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;

import app.base.BaseActivity;

public final class PanelClickListener2 implements View.OnClickListener {
    public final int actionType;
    public final BaseActivity target;

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                DJMixerActivity dJMixerActivity = (DJMixerActivity) this.target;
                // Type 0 calls stopLoop(false). ToggleAndNavigateClickListener makes the same call
                // with true.
                dJMixerActivity.stopLoop(false);
                return;
            default:
                MusicPlayActivity musicPlayActivity = (MusicPlayActivity) this.target;
                // Any other type moves the music screen's view pager to index 3, its fourth page
                // when counting from 0.
                musicPlayActivity.binding.content.viewPager.setCurrentItem(3);
                return;
        }
    }

    public PanelClickListener2(BaseActivity baseActivity, int i) {
        this.actionType = i;
        this.target = baseActivity;
    }
}
