/*
 * Click handler for one deck B cue slot. It clears cue number index through the activity, passing
 * false for the deck together with the slot's image and label from the deck B arrays.
 */
package app.listeners;

import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;

public final class DeckBClearCueClickListener implements View.OnClickListener {

    public final DJMixerActivity activity;

    public final int index;

    public DeckBClearCueClickListener(DJMixerActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        DJMixerActivity activity = this.activity;
        int index = this.index;
        activity.clearCue(false, index, activity.imagesB[index], activity.labelsB[index]);
    }
}
