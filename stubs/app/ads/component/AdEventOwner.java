// Stand-in for the IAB Open Measurement SDK's Owner (shaded inside the ad SDK, not served here): who
// reports an ad session's impressions and media events.
package app.ads.component;

public enum AdEventOwner {
    NATIVE, JAVASCRIPT, NONE
}
