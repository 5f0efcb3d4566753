// Stand-in for the ad SDK's rewarded-ad loader (outside code no registry here serves): it fetches
// nothing and hands a new ad to the callback on the main looper.
package internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import request.AdRequest;
import rewarded.RewardedAd;

public final class RewardedAdLoader {
    public RewardedAdLoader(Context context, String unitId) {
    }

    public void load(AdRequest.Builder requestData, RewardedAd.LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedAd()));
    }
}
