// Stand-in for an ad SDK graph type that a holder in another package hands out (see AdGraph.java).
package app.ads.component;

public final class InterstitialSource extends Node {
    public InterstitialSource(Object... d) {
        super(d);
    }
}
