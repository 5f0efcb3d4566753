// Stand-in for a node of the ad SDK's internal Dagger graph (see AdGraph.java): keeps what it was
// built from and answers get() with itself.
package app.ads.component;

public class Node implements Provider {
    public final Object[] dependencies;

    public Node(Object... dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Object get() {
        return this;
    }
}
