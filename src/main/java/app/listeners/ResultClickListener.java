/*
 * Passes a click from the action popup to CreationActivity's static onPopupAction, together with
 * the activity it was built for.
 */
package app.listeners;

import android.view.View;

import app.ads.ActionPopup;
import com.ralnoren.pandavas.djmusicmixer.CreationActivity;

public final class ResultClickListener implements ActionPopup.AdsListener {
    public final CreationActivity activity;

    public ResultClickListener(CreationActivity creationActivity) {
        this.activity = creationActivity;
    }

    @Override
    public final void onClick(View view) {
        CreationActivity.onPopupAction(this.activity);
    }
}
