// Stand-in for an ad SDK internal (obfuscated): a holder of graph nodes that AdsComponent or
// AppComponent reads; see app.ads.component.AdGraph.
package modules;

import app.ads.component.Node;

public final class LoggerModule {
    public static final Node loggerFactory = new Node();
}
