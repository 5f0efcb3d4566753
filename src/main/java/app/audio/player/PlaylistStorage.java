/*
 * Serializes a playlist map to JSON with Gson and stores it in the default shared preferences
 * under playlist_hashmap. A null map is written as the JSON literal null. Otherwise the map is
 * serialized with its runtime class.
 */
package app.audio.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import app.model.SongItem;

public final class PlaylistStorage {
  public static void savePlaylists(Context context, HashMap<String, List<SongItem>> playlists) {
    SharedPreferences sharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context);
    Gson serializer = new Gson();
    String gsonString;
    if (playlists == null) {
      java.io.StringWriter stringWriter = new java.io.StringWriter();
      try {
        serializer.toJson(JsonNull.INSTANCE, serializer.newJsonWriter(stringWriter));
      } catch (IOException e) {
        // The writer is in memory, and any IOException is rethrown unchecked as JsonIOException.
        throw new JsonIOException(e);
      }
      gsonString = stringWriter.toString();
    } else {
      // The runtime class has no generic parameters, so Gson serializes each value by its own
      // runtime type.
      Class<?> type = playlists.getClass();
      java.io.StringWriter stringWriter = new java.io.StringWriter();
      try {
        serializer.toJson(playlists, type, serializer.newJsonWriter(stringWriter));
      } catch (IOException e) {
        throw new JsonIOException(e);
      }
      gsonString = stringWriter.toString();
    }
    // apply updates the in-memory preferences at once and writes to disk in the background.
    sharedPreferences.edit().putString("playlist_hashmap", gsonString).apply();
  }
}
