// Stand-in for an ad SDK internal (obfuscated): a factory node of the graph that AdsComponent or
// AppComponent wires; see app.ads.component.AdGraph.
package builders;

import app.ads.component.Node;

public final class RequestBuilderFactory extends Node {
    public RequestBuilderFactory(Object... d) {
        super(d);
    }
}
