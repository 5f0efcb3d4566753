/*
 * Makes a view click behave like the back button on the ringtone tune screen.
 */
package app.listeners;

import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.RingtoneTuneActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final RingtoneTuneActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public BackPressClickListener(RingtoneTuneActivity ringtoneTuneActivity) {
        activity = ringtoneTuneActivity;
    }
}
