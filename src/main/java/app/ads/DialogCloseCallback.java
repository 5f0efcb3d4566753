/*
 * Handles an interstitial close for ActionPopup.loadTimeout: it starts loading the next ad, then
 * after 500 ms finishes the popup through PostedRunnable kind 0.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import admanager.InterstitialAdManager;

public final class DialogCloseCallback extends InterstitialAdManager.InterstitialListener {
    public final ActionPopup dialog;

    public DialogCloseCallback(ActionPopup actionPopup) {
        this.dialog = actionPopup;
    }

    @Override
    public final void onAdClosed() {
        this.dialog.loadAd();
        new Handler(Looper.myLooper()).postDelayed(new PostedRunnable(this, 0), 500L);
    }
}
