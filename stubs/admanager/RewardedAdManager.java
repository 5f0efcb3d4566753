// Stand-in for the ad wrapper's rewarded manager (outside code no registry here serves): it keeps
// the ad its load callback gets, clears it when the ad closes and tells the close listener.
package admanager;

import rewarded.RewardedAd;

public final class RewardedAdManager {
    public String unitId;
    public RewardedAd ad;
    public RewardedListener closeListener;
    public final LoadCallback loadCallback = new LoadCallback();
    public final RewardedAd.RewardListener rewardListener = () -> { };
    public final RewardedAd.ContentCallback contentCallback = () -> {
        this.ad = null;
        if (this.closeListener != null) this.closeListener.onAdClosed();
    };

    public final class LoadCallback implements RewardedAd.LoadCallback {
        @Override
        public void onAdLoaded(RewardedAd loaded) {
            RewardedAdManager.this.ad = loaded;
        }
    }

    public abstract static class RewardedListener {
        public abstract void onAdClosed();
    }
}
