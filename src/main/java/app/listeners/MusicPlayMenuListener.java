package app.listeners;

import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;
import app.ads.ActionPopup;

/**
 * Menu callback that opens the player options for the bound activity.
 */
public final class MusicPlayMenuListener implements ActionPopup.AdsListener {
    public final MusicPlayActivity activity;

    public MusicPlayMenuListener(MusicPlayActivity musicPlayActivity) {
        this.activity = musicPlayActivity;
    }

    @Override
    public final void onClick(View v) {
        MusicPlayActivity.onPopupAction(this.activity);
    }
}
