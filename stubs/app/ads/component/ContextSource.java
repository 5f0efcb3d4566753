// Stand-in for an ad SDK graph type that a holder in another package hands out (see AdGraph.java).
package app.ads.component;

public final class ContextSource extends Node {
    public ContextSource(Object... d) {
        super(d);
    }
}
