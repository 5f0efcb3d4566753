// Stand-in for the ad SDK's rewarded ad (outside code no registry here serves): it shows nothing
// and grants no reward; show() closes the ad at once through the content callback.
package rewarded;

import android.app.Activity;

public final class RewardedAd {
    private ContentCallback contentCallback;

    public void setContentCallback(ContentCallback callback) {
        this.contentCallback = callback;
    }

    public void show(Activity activity, RewardListener rewardListener) {
        if (this.contentCallback != null) this.contentCallback.onAdClosed();
    }

    public interface LoadCallback {
        void onAdLoaded(RewardedAd ad);
    }

    public interface ContentCallback {
        void onAdClosed();
    }

    public interface RewardListener {
        void onRewarded();
    }
}
