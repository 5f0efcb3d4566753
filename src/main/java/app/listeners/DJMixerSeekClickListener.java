/*
 * Chooses a click action by actionType. The target must be the activity that action casts it to.
 */
package app.listeners;

import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.MainActivity;

import app.base.BaseActivity;

public final class DJMixerSeekClickListener implements View.OnClickListener {
    public final int actionType;
    public final BaseActivity target;

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            // Type 0 calls toggleLoop on the mixer with true and 8000. Other listeners here pass
            // 500 and 1000.
            case 0:
                DJMixerActivity dJMixerActivity = (DJMixerActivity) this.target;
                dJMixerActivity.toggleLoop(true, 8000);
                return;
            // Every other type hands the clicked view to MainActivity's static handleClick, so
            // that method can tell which view was pressed.
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                MainActivity.handleClick(mainActivity, view);
                return;
        }
    }

    public DJMixerSeekClickListener(BaseActivity baseActivity, int actionType) {
        this.actionType = actionType;
        this.target = baseActivity;
    }
}
