// Stand-in for ExoPlayer's ExtractorInput (com.google.android.exoplayer2.extractor.ExtractorInput),
// which no registry here serves: the media being read, as far as a seeker needs it.
package app.ads.component;

public interface MediaInput {
    /** Offset of the next byte to read in the media. */
    long getPosition();

    /** Length of the media in bytes. */
    long getLength();
}
