// Stand-in for the ad SDK's background rewarded-ad load (outside code no registry here serves).
package rewarded;

import android.content.Context;

import internal.RewardedAdLoader;
import request.AdRequest;

public final class BackgroundLoadTask implements Runnable {
    private final RewardedAdLoader loader;
    private final AdRequest request;
    private final RewardedAd.LoadCallback callback;

    public BackgroundLoadTask(Context context, String unitId, AdRequest request, RewardedAd.LoadCallback callback) {
        this.loader = new RewardedAdLoader(context, unitId);
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.loader.load(this.request.requestData, this.callback);
    }
}
