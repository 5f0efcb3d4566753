// Stand-in for ExoPlayer's BinarySearchSeeker.TimestampSearchResult, which no registry here serves:
// what one look at the stream tells a binary search over it.
package app.ads.component;

public final class SearchResult {
    public static final int TYPE_FOUND = 0;
    public static final int TYPE_OVERESTIMATED = -1;
    public static final int TYPE_UNDERESTIMATED = -2;
    public static final int TYPE_NO_TIMESTAMP = -3;
    public static final SearchResult NO_TIMESTAMP = new SearchResult(TYPE_NO_TIMESTAMP, -9223372036854775807L, -1);

    public final int type;
    /** The timestamp found, for an over- or underestimate. */
    public final long timestamp;
    /** Where the search goes on, or where the target is. */
    public final long bytePosition;

    private SearchResult(int type, long timestamp, long bytePosition) {
        this.type = type;
        this.timestamp = timestamp;
        this.bytePosition = bytePosition;
    }

    /** The target lies after the bytes looked at; the last timestamp seen ends there. */
    public static SearchResult underestimated(long timestamp, long bytePosition) {
        return new SearchResult(TYPE_UNDERESTIMATED, timestamp, bytePosition);
    }

    /** The target lies before the bytes looked at, which start with a later timestamp. */
    public static SearchResult overestimated(long timestamp, long bytePosition) {
        return new SearchResult(TYPE_OVERESTIMATED, timestamp, bytePosition);
    }

    public static SearchResult found(long bytePosition) {
        return new SearchResult(TYPE_FOUND, -9223372036854775807L, bytePosition);
    }
}
