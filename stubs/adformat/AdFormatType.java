// Stand-in for the ad SDK's AdFormat (com.google.android.gms.ads.AdFormat); the ad SDK is not served here.
package adformat;

/**
 * Only BANNER, unlike AdFormat's several formats.
 */
public enum AdFormatType {
    BANNER
}
