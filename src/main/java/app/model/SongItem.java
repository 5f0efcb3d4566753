package app.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * One song found by the media scan. It travels in Bundles and Intents and in the Gson-stored
 * playlists, so two copies of one song, such as a playlist entry read back from preferences and
 * the scanned item, are equal when their paths are.
 */
public class SongItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String path;

    public String album;

    public String artist;

    public SongItem(String path, String album, String artist) {
        this.path = path;
        this.album = album;
        this.artist = artist;
    }

    @Override
    public boolean equals(Object o) {
        // album and artist are left out, so an entry with stale tags still matches its scanned
        // song; two null paths are equal too.
        return o instanceof SongItem && Objects.equals(this.path, ((SongItem) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.path);
    }
}
