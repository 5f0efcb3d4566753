/*
 * Click handler for one deck A cue slot. It asks the activity to clear cue number index, passing
 * that slot's image and label from the deck A arrays so they can be reset.
 */
package app.listeners;

import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;

public final class DeckAClearCueClickListener implements View.OnClickListener {

    public final DJMixerActivity activity;

    public final int index;

    public DeckAClearCueClickListener(DJMixerActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        DJMixerActivity activity = this.activity;
        int index = this.index;
        activity.clearCue(true, index, activity.imagesA[index], activity.labelsA[index]);
    }
}
