// Stand-in for the ad SDK's QueryInfoGenerationCallback (com.google.android.gms.ads.query); the ad SDK
// is not served here.
package query;

public abstract class QueryInfoGenerationCallback {
    public abstract void onFailure(String error);
}
