// Stand-in for the IAB Open Measurement SDK's CreativeType (shaded inside the ad SDK, not served here).
package app.ads.component;

/**
 * Only one constant here; the OM SDK's CreativeType also has display, video and audio values.
 */
public enum AdCreativeType {
    DEFINED_BY_JAVASCRIPT
}
