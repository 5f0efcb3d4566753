package app.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * One audio file with its length already formatted as mm:ss. It travels in fragment Bundles, so
 * a copy restored from one is equal to the original when their paths are.
 */
public class MusicItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String path;

    public String duration;

    public MusicItem(String path, String duration) {
        this.path = path;
        this.duration = duration;
    }

    @Override
    public boolean equals(Object o) {
        // duration is left out, so items equal by path stay equal whatever their durations; two
        // null paths are equal.
        return o instanceof MusicItem && Objects.equals(this.path, ((MusicItem) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.path);
    }
}
