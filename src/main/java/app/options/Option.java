package app.options;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * An option's identity is its key alone. equals and hashCode ignore the default and the updater,
 * so two options sharing a key replace each other in a map.
 */
public final class Option<T> {

    /**
     * The updater given by of(). It adds nothing to the digest, so values of such options never
     * change it.
     */
    public static final DigestUpdater<Object> EMPTY_UPDATER =
            new DigestUpdater<Object>() {
                @Override
                public void update(
                        byte[] keyBytes,
                        Object o,
                        MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    public final String key;
    public final T defaultValue;
    public final DigestUpdater<T> updater;
    /**
     * Filled lazily by Options.updateDiskCacheKey and kept for the option's lifetime. It is volatile so
     * other threads see the written bytes. Racing first calls each write equal bytes.
     */
    public volatile byte[] cachedKey;

    public Option(
            String key, T defaultValue, DigestUpdater<T> updater) {
        // TextUtils.isEmpty is true for both null and "", so neither key is accepted.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }

        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    /**
     * Returns a new type safe option for the given key.
     */
    public static <T> Option<T> of(String key, T defaultValue) {
        // This unchecked cast holds because EMPTY_UPDATER never reads its value.
        return new Option<>(key, defaultValue, (DigestUpdater<T>) EMPTY_UPDATER);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{"
                + "key='"
                + key
                + '\''
                + '}';
    }

    /**
     * Writes an option's key bytes and value into a digest.
     *
     * @param <T> The type of value used in {@link #update(byte[], Object, MessageDigest)}.
     */
    public interface DigestUpdater<T> {

        void update(
                byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
