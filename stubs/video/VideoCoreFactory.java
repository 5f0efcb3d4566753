// Stand-in for an ad SDK internal (obfuscated): a factory node of the graph that AdsComponent or
// AppComponent wires; see app.ads.component.AdGraph.
package video;

import app.ads.component.Node;

public final class VideoCoreFactory extends Node {
    public VideoCoreFactory(Object... d) {
        super(d);
    }
}
