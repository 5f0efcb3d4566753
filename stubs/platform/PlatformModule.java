// Stand-in for an ad SDK internal (obfuscated): a holder of graph nodes that AdsComponent or
// AppComponent reads; see app.ads.component.AdGraph.
package platform;

import app.ads.component.Connectivity;
import app.ads.component.Node;

public final class PlatformModule {
    public static final Node appFactory = new Node();
    public static final Connectivity connectivity = new Connectivity();
}
