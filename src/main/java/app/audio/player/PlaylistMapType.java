package app.audio.player;

import java.util.HashMap;
import java.util.List;

import model.SongItem;

/**
 * Subclassed so the generic map type is kept at runtime for deserialization.
 */
public final class PlaylistMapType extends t7.a_2<HashMap<String, List<SongItem>>> {
}
