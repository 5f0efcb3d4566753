// Stand-in for the pack-header reading of ExoPlayer's PsDurationReader, which no registry here serves:
// the system clock reference (SCR) of an MPEG-2 program stream pack header.
package app.ads.component;

public final class PackHeaderReader {
    /** Marks a pack whose header is short or malformed. */
    public static final long NO_TIMESTAMP = -9223372036854775807L;

    /**
     * Reads the 33-bit SCR base (90 kHz) of the pack header at the reader's position, just past the
     * 0x000001BA start code, without moving the position. The header's marker bits must be set.
     */
    public static long readTimestamp(ByteReader reader) {
        if (reader.limit - reader.position < 9) {
            return NO_TIMESTAMP;
        }
        byte[] b = reader.data;
        int p = reader.position;
        // '01' SCR[32..30] 1 SCR[29..28] | SCR[27..20] | SCR[19..15] 1 SCR[14..13] | SCR[12..5]
        // | SCR[4..0] 1 ext, then the extension, the mux rate and its closing markers '11'.
        if ((b[p] & 0xC4) != 0x44 || (b[p + 2] & 0x04) == 0 || (b[p + 4] & 0x04) == 0
                || (b[p + 5] & 0x01) == 0 || (b[p + 8] & 0x03) != 0x03) {
            return NO_TIMESTAMP;
        }
        return (b[p] & 0x38L) << 27 | (b[p] & 0x03L) << 28 | (b[p + 1] & 0xFFL) << 20
                | (b[p + 2] & 0xF8L) << 12 | (b[p + 2] & 0x03L) << 13 | (b[p + 3] & 0xFFL) << 5
                | (b[p + 4] & 0xF8L) >> 3;
    }
}
