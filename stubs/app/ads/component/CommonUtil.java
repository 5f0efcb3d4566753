// Stand-in for the two members of ExoPlayer's Util (com.google.android.exoplayer2.util.Util) that the
// media pieces use; ExoPlayer is not served here.
package app.ads.component;

public final class CommonUtil {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    /** Null-safe equality. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
