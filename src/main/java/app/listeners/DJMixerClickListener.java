/*
 * Handles two buttons of the DJ mixer screen by mode: mode 0 acts as the back button, and any
 * other mode shows panel 4 and then shows or hides the decks based on the effects panel's
 * visibility.
 */
package app.listeners;

import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;

public final class DJMixerClickListener implements View.OnClickListener {
    /**
     * 0 means back; any other value opens the panel.
     */
    public final int mode;
    public final DJMixerActivity activity;

    public DJMixerClickListener(DJMixerActivity dJMixerActivity, int mode) {
        this.mode = mode;
        this.activity = dJMixerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                // The visibility check on the next line runs after this call, so it reads the
                // effects panel as showPanel left it.
                this.activity.showPanel(4);
                // The decks are in view when the effects panel is gone, and hidden otherwise.
                this.activity.showDecks(this.activity.binding.controls.effectsPanel.getVisibility() == View.GONE);
                return;
        }
    }
}
