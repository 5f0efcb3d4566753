// Stand-in for ExoPlayer's BinarySearchSeeker.TimestampSeeker, which no registry here serves.
package app.ads.component;

public interface TimestampSearcher {
    /** Looks at the input from its position for the target time in microseconds. */
    SearchResult seek(MediaInput input, long targetTimeUs);

    /** Called when a seek ends. */
    void reset();
}
