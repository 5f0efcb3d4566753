package app.trimmer;

/**
 * The audio trimmer's names; only its callback type is used.
 */
public final class AudioTrimmer {
    /**
     * A trimmer callback holder (AudioTrimmerListener); it has nothing to implement.
     */
    public interface Listener {
    }
}
