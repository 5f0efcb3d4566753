// Stand-in for an ad SDK internal (obfuscated): a holder of graph nodes that AdsComponent or
// AppComponent reads; see app.ads.component.AdGraph.
package signals;

import app.ads.component.Node;

public final class SignalModule {
    public static final Node signalSource = new Node();
}
