// Stand-in for the ad SDK's feature flag (outside code no registry here serves).
package internal;

public final class Flag {
    private final Object value;

    public Flag(Object value) {
        this.value = value;
    }

    public Object get() {
        return this.value;
    }
}
