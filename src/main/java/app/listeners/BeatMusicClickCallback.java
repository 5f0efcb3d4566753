/*
 * Sends a click from an ActionPopup to BeatMusicActivity's static onPopupAction, passing the beat
 * music activity it was built with.
 */
package app.listeners;

import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.BeatMusicActivity;

import app.ads.ActionPopup;

public final class BeatMusicClickCallback implements ActionPopup.AdsListener {
    public final BeatMusicActivity activity;

    @Override
    public final void onClick(View view) {
        BeatMusicActivity.onPopupAction(activity);
    }

    public BeatMusicClickCallback(BeatMusicActivity beatMusicActivity) {
        activity = beatMusicActivity;
    }
}
