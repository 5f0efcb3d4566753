// Stand-in for the ad wrapper's interstitial manager (outside code no registry here serves): it
// keeps the ad its load callback gets, clears it when the ad closes and tells the close listener.
package admanager;

import interstitial.InterstitialAd;

public final class InterstitialAdManager {
    public static InterstitialAdManager instance;
    public String unitId;
    public InterstitialAd ad;
    public InterstitialListener closeListener;
    public final InterstitialAd.LoadCallback loadCallback = loaded -> this.ad = loaded;
    public final InterstitialAd.ContentCallback contentCallback = () -> {
        this.ad = null;
        if (this.closeListener != null) this.closeListener.onAdClosed();
    };

    public abstract static class InterstitialListener {
        public abstract void onAdClosed();
    }
}
