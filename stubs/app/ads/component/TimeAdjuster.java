// Stand-in for ExoPlayer's TimestampAdjuster (com.google.android.exoplayer2.util.TimestampAdjuster),
// which no registry here serves: turns 33-bit 90 kHz stream timestamps into microseconds on one
// continuous timeline, across clock wraparounds, with the first one mapped to a chosen time.
package app.ads.component;

public final class TimeAdjuster {
    private static final long WRAP = 1L << 33;
    private static final long UNSET = -9223372036854775807L;

    public final long firstTimestampUs;
    private long offsetUs = UNSET;
    private long lastTimestamp = UNSET;

    public TimeAdjuster(long firstTimestampUs) {
        this.firstTimestampUs = firstTimestampUs;
    }

    /** The stream timestamp, in 90 kHz ticks, as microseconds on the adjusted timeline. */
    public synchronized long adjust(long timestamp) {
        if (lastTimestamp != UNSET) {
            // Picks the wrap count that lands closest to the previous timestamp.
            long wraps = (lastTimestamp + WRAP / 2) / WRAP;
            long below = timestamp + WRAP * (wraps - 1);
            long above = timestamp + WRAP * wraps;
            timestamp = Math.abs(below - lastTimestamp) < Math.abs(above - lastTimestamp) ? below : above;
        }
        lastTimestamp = timestamp;
        long timeUs = timestamp * 1_000_000L / 90_000L;
        // Any firstTimestampUs sets an offset here; ExoPlayer's DO_NOT_OFFSET leaves timestamps
        // unshifted.
        if (offsetUs == UNSET) {
            offsetUs = firstTimestampUs - timeUs;
        }
        return timeUs + offsetUs;
    }
}
