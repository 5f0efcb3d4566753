/*
 * Maps options to values and acts as a Glide Key. Two Options with equal maps are equal, hash
 * alike and feed their entries into a disk cache digest. For each entry, the option's
 * DigestUpdater writes the key bytes and the value, in the map's iteration order.
 */
package app.options;

import androidx.collection.SimpleArrayMap;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * A collection of {@link Option}s and their values.
 */
public final class Options implements Key {
    public final ArrayMap<Option<?>, Object> values = new ArrayMap<>();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            // Needed to get the generic types on Option and the value to line up.
            Option option = values.keyAt(i);
            Object value = values.valueAt(i);
            Option.DigestUpdater<Object> updater = option.updater;
            // The key is encoded once with Key.CHARSET and kept on the Option, shared by every
            // Options that holds it.
            if (option.cachedKey == null) {
                option.cachedKey = option.key.getBytes(Key.CHARSET);
            }
            updater.update(option.cachedKey, value, messageDigest);
        }
    }

    public <T> T get(Option<T> option) {
        // containsKey tells an option stored with a null value, which returns null, apart from an
        // absent one, which yields defaultValue.
        return (values.containsKey(option))
                ? (T) values.getOrDefault(option, null) : option.defaultValue;
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }

    public void putAll(Options options) {
        // Values for equal keys are replaced. Option equality depends on the key string alone.
        values.putAll((SimpleArrayMap<? extends Option<?>, ?>) options.values);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
