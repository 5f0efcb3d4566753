/*
 * Gson type token that keeps the generic type of a string-keyed map of song lists.
 */
package app.audio.player;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import app.model.SongItem;

public final class PlaylistMapType extends TypeToken<HashMap<String, List<SongItem>>> {
}
