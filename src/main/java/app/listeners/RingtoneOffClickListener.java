/*
 * Handles a click by mode: mode 0 passes it to MainActivity.handleClick, and any other mode puts
 * the ringtone screen into the non-ringtone choice, refreshes its options and opens the options
 * dialog. The owner must be of the type its mode casts to.
 */
package app.listeners;

import android.view.View;

import app.base.BaseActivity;
import com.ralnoren.pandavas.djmusicmixer.MainActivity;
import com.ralnoren.pandavas.djmusicmixer.RingtoneTuneActivity;

public final class RingtoneOffClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity owner;

    public RingtoneOffClickListener(BaseActivity commonActivity, int i2) {
        // 0 selects the main-screen case; any other value selects the ringtone screen.
        this.mode = i2;
        this.owner = commonActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainActivity.handleClick((MainActivity) this.owner, view);
                return;
            default:
                RingtoneTuneActivity ringtoneTuneActivity = (RingtoneTuneActivity) this.owner;
                // The flag is set before refreshOptions and before the dialog opens, so both run
                // with the new value already in place.
                ringtoneTuneActivity.isRingtone = false;
                ringtoneTuneActivity.refreshOptions();
                ringtoneTuneActivity.optionsDialog.show();
                return;
        }
    }
}
