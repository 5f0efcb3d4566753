/*
 * Pairs a final value with metadata. Metadata is a public non-final field, so it can be replaced
 * after construction, and metadata() returns whatever is current.
 */
package app.ads.component;

public final class ValueHolder implements ValueEntry {

    public final Object value;
    public Metadata metadata;

    public ValueHolder(Object value, Metadata metadata) {
        this.value = value;
        this.metadata = metadata;
    }

    @Override
    public final Object value() {
        return value;
    }

    @Override
    public final Metadata metadata() {
        return metadata;
    }
}
