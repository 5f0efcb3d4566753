/*
 * Click handler for one deck B cue slot. It asks the activity to jump to cue number index on deck
 * B and passes that slot's label; index must be within labelsB.
 */
package app.listeners;

import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;

public final class DeckBCueClickListener implements View.OnClickListener {

    public final DJMixerActivity activity;

    public final int index;

    public DeckBCueClickListener(DJMixerActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        DJMixerActivity activity = this.activity;
        int index = this.index;
        activity.jumpToCue(false, index, activity.labelsB[index]);
    }
}
