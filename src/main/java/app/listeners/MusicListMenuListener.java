package app.listeners;

import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.MusicListActivity;
import app.ads.ActionPopup;

/**
 * Menu callback that opens the music list options for the bound activity.
 */
public final class MusicListMenuListener implements ActionPopup.AdsListener {
    public final MusicListActivity activity;

    public MusicListMenuListener(MusicListActivity musicListActivity) {
        this.activity = musicListActivity;
    }

    @Override
    public final void onClick(View v) {
        MusicListActivity.onPopupAction(this.activity);
    }
}
