// Stand-in for the ad SDK's global setup (outside code no registry here serves): it only keeps the
// request configuration.
package sdk;

import request.RequestConfiguration;

public final class AdsSetup {
    public static RequestConfiguration configuration;

    public static void applyConfiguration(RequestConfiguration configuration) {
        AdsSetup.configuration = configuration;
    }
}
