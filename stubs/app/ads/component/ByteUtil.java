// Stand-in for the big-endian int peek of ExoPlayer's PS seeker, which no registry here serves.
package app.ads.component;

public final class ByteUtil {
    /** The four bytes at offset as a big-endian int. */
    public static int readIntAt(byte[] data, int offset) {
        return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16
                | (data[offset + 2] & 0xFF) << 8 | (data[offset + 3] & 0xFF);
    }
}
