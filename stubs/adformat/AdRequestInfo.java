// Stand-in for the ad SDK's AdRequest (com.google.android.gms.ads.AdRequest) as BannerAdTask reads it:
// the request data it carries.
package adformat;

public final class AdRequestInfo {
    public final Object payload;

    public AdRequestInfo(Object payload) {
        this.payload = payload;
    }
}
