/*
 * Chooses a click action by actionType: 0 works on the mixer's panels, and any other type goes
 * back from the privacy policy screen. The target must be the activity that the chosen branch
 * casts it to.
 */
package app.listeners;

import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.PrivacyPolicyActivity;

import app.base.BaseActivity;

public final class MenuActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final BaseActivity target;

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                DJMixerActivity dJMixerActivity = (DJMixerActivity) this.target;
                // showPanel(3) runs first, and the effects panel's visibility is read after it. So
                // showDecks gets the state that call left.
                dJMixerActivity.showPanel(3);
                // The decks are in view when the effects panel is GONE, and hidden otherwise.
                dJMixerActivity.showDecks(dJMixerActivity.binding.controls.effectsPanel.getVisibility() == View.GONE);
                return;
            // Any type other than 0 acts as a back press on the privacy policy screen.
            default:
                PrivacyPolicyActivity privacyPolicyActivity = (PrivacyPolicyActivity) this.target;
                privacyPolicyActivity.onBackPressed();
                return;
        }
    }

    public MenuActionClickListener(BaseActivity baseActivity, int i) {
        this.actionType = i;
        this.target = baseActivity;
    }
}
