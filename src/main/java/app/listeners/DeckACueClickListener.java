/*
 * Click handler for one deck A cue slot. It asks the activity to jump to cue number index on deck
 * A and passes that slot's label; index must be within labelsA.
 */
package app.listeners;

import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;

public final class DeckACueClickListener implements View.OnClickListener {

    public final DJMixerActivity activity;

    public final int index;

    public DeckACueClickListener(DJMixerActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        DJMixerActivity activity = this.activity;
        int index = this.index;
        activity.jumpToCue(true, index, activity.labelsA[index]);
    }
}
