/*
 * Handles a rewarded ad close for ActionPopup: it starts the next rewarded load, then posts
 * DelayedDismissTask to finish the popup 500 ms later on the current looper.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import admanager.RewardedAdManager;

public final class RewardedCloseListener extends RewardedAdManager.RewardedListener {
    public final ActionPopup dialog;

    public RewardedCloseListener(ActionPopup dialog) {
        this.dialog = dialog;
    }

    public final void onAdClosed() {
        this.dialog.loadAd();
        (new Handler(Looper.myLooper())).postDelayed(new DelayedDismissTask(this), 500L);
    }
}
