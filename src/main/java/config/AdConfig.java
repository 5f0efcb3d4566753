package config;

/**
 * App ad settings read by ActionPopup: the test device ids handed to the ad SDK, and whether ads
 * are loaded at all.
 */
public final class AdConfig {
    /**
     * Empty by default, so no device id is handed over.
     */
    public static String[] testDeviceIds = {};
    public static boolean adsEnabled = true;
}
