/*
 * Sends a click from an ActionPopup to DJMixerActivity's static onPopupAction, passing the mixer
 * activity it was built with.
 */
package app.listeners;

import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;

import app.ads.ActionPopup;

public final class DJMixerClickCallback implements ActionPopup.AdsListener {
    public final DJMixerActivity activity;

    @Override
    public final void onClick(View view) {
        DJMixerActivity.onPopupAction(activity);
    }

    public DJMixerClickCallback(DJMixerActivity dJMixerActivity) {
        activity = dJMixerActivity;
    }
}
