/*
 * Depending on the action code, shows the creation screen's tab at index 1, clears deck B's loop
 * on the mixer, or skips the music player to the next song.
 */
package app.listeners;

import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.CreationActivity;
import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;
import com.ralnoren.pandavas.djmusicmixer.R;

public final class TabResetClickListener implements View.OnClickListener {
    public final int action;
    public final app.base.BaseActivity target;

    public TabResetClickListener(app.base.BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        CreationActivity creationActivity;
        switch (action) {
            case 0:
                creationActivity = (CreationActivity) target;
                creationActivity.binding.viewPager.setCurrentItem(1);
                creationActivity.selectTab(1);
                break;
            case 1:
                DJMixerActivity mixerActivity = (DJMixerActivity) target;
                // Clearing deck B's loop sets its length to 0, refreshes the band colors with
                // false and turns the remaining-time label white. It also removes any pending
                // loopTaskB runs from handlerB, so no queued loop step runs afterwards.
                mixerActivity.loopLengthB = 0;
                mixerActivity.updateBandColors(false);
                mixerActivity.binding.controls.deckBRemainText.setTextColor(
                        mixerActivity.getResources().getColor(R.color.white));
                mixerActivity.handlerB.removeCallbacks(mixerActivity.loopTaskB);
                break;
            default:
                ((MusicPlayActivity) target).musicPlayer.playNext();
                break;
        }
    }
}
