// Stand-in for the IAB Open Measurement SDK's ImpressionType (shaded inside the ad SDK, not served here).
package app.ads.component;

/**
 * Only DEFINED_BY_JAVASCRIPT here; Open Measurement's ImpressionType has more values.
 */
public enum AdImpressionType {
    DEFINED_BY_JAVASCRIPT
}
