/*
 * Checks that Options lookups fall back to each Option's default, and that the disk-cache digest
 * tracks the stored values, including after putAll.
 */
package app.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.Test;

public class OptionsTest {

    /**
     * 90 is what get returns for this option until a value is stored.
     */
    private static final Option<Integer> QUALITY = Option.of("quality", 90);

    @Test
    public void getReturnsTheSetValueElseTheDefault() {
        Options options = new Options();
        assertEquals(Integer.valueOf(90), options.get(QUALITY));

        options.values.put(QUALITY, 50);
        assertEquals(Integer.valueOf(50), options.get(QUALITY));

        // A stored null is a value of its own, not a missing one.
        options.values.put(QUALITY, null);
        assertNull(options.get(QUALITY));
    }

    @Test
    public void digestFollowsTheValues() throws Exception {
        // The updater feeds in the key bytes and the value as a single byte, so values 1 and 2
        // give different digest input.
        Option<Integer> size = new Option<>("size", 0, (keyBytes, value, digest) -> {
            digest.update(keyBytes);
            digest.update(value.byteValue());
        });
        Options small = new Options();
        small.values.put(size, 1);
        Options large = new Options();
        large.values.put(size, 2);

        assertFalse(Arrays.equals(digest(small), digest(large)));
        // putAll overwrites large's value 2 with small's value 1, after which the two are equal
        // and produce the same digest.
        large.putAll(small);
        assertEquals(small, large);
        // The digests are compared as strings so that a mismatch prints the bytes.
        assertEquals(Arrays.toString(digest(small)), Arrays.toString(digest(large)));
    }

    private static byte[] digest(Options options) throws Exception {
        // A fresh SHA-256 digest per call keeps the two inputs apart; digest() finishes it and
        // returns the hash.
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(digest);
        return digest.digest();
    }
}
