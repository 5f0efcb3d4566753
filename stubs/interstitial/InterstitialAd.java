// Stand-in for the ad SDK's interstitial ad (outside code no registry here serves): it fetches
// nothing and shows nothing. A load hands a new ad to the callback on the main looper, as the SDK
// does; show() closes the ad at once through the content callback.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import request.AdRequest;

public final class InterstitialAd {
    private ContentCallback contentCallback;

    public static void load(Context context, String unitId, AdRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void setContentCallback(ContentCallback callback) {
        this.contentCallback = callback;
    }

    public void show(Activity activity) {
        if (this.contentCallback != null) this.contentCallback.onAdClosed();
    }

    public interface LoadCallback {
        void onAdLoaded(InterstitialAd ad);
    }

    public interface ContentCallback {
        void onAdClosed();
    }
}
