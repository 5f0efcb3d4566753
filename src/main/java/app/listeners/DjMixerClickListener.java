/*
 * Dispatches a click to one of two activity actions, chosen by the action code fixed at
 * construction. Code 0 turns on the mixer loop with a 4000 value, and any other code hands the
 * target and the clicked view to MainActivity's static click handler.
 */
package app.listeners;

import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.MainActivity;

public final class DjMixerClickListener implements View.OnClickListener {
    public final int action;
    public final app.base.BaseActivity target;

    public DjMixerClickListener(app.base.BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each branch casts the shared target to its own activity type, so a code paired with the
        // wrong activity throws ClassCastException when clicked.
        switch (action) {
            case 0:
                ((DJMixerActivity) target).toggleLoop(true, 4000);
                break;
            default:
                MainActivity.handleClick((MainActivity) target, view);
                break;
        }
    }
}
