/*
 * Forwards a popup click to MainActivity's static onPopupAction with the activity given at
 * construction; the clicked view itself is not used.
 */
package app.listeners;

import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.MainActivity;

import app.ads.ActionPopup;

public final class ActivityTapCallback implements ActionPopup.AdsListener {

    public final MainActivity activity;

    public ActivityTapCallback(final MainActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(final View view) {
        MainActivity.onPopupAction(activity);
    }
}
