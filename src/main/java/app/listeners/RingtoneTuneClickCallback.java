/*
 * Sends a click from an ActionPopup to RingtoneTuneActivity's static onPopupAction, passing the
 * ringtone activity it was built with.
 */
package app.listeners;

import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.RingtoneTuneActivity;

import app.ads.ActionPopup;

public final class RingtoneTuneClickCallback implements ActionPopup.AdsListener {
    public final RingtoneTuneActivity activity;

    @Override
    public final void onClick(View view) {
        RingtoneTuneActivity.onPopupAction(activity);
    }

    public RingtoneTuneClickCallback(RingtoneTuneActivity ringtoneTuneActivity) {
        activity = ringtoneTuneActivity;
    }
}
