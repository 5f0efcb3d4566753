// Stand-in for the ad SDK's global setup (outside code no registry here serves): it only keeps the
// request configuration.
package sdk;

import request.NavigationCallback;

public final class AdsSetup {
    public static NavigationCallback configuration;

    public static void applyConfiguration(NavigationCallback configuration) {
        AdsSetup.configuration = configuration;
    }
}
