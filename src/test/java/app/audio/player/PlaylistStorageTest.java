package app.audio.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.SongItem;

@RunWith(RobolectricTestRunner.class)
public class PlaylistStorageTest {
    // A saved playlist is read back as new SongItem copies, the way MediaScanTask loads it; the
    // "Already Saved" and Favourite checks must still find the scanned song in it.
    @Test
    public void savedPlaylistReadBackFindsAndRemovesTheSameSong() {
        Context context = RuntimeEnvironment.getApplication();
        HashMap<String, List<SongItem>> playlists = new HashMap<>();
        playlists.put("Favourite", new ArrayList<>(List.of(new SongItem("/music/a.mp3", "Album", "Artist"))));
        PlaylistStorage.savePlaylists(context, playlists);

        String json = PreferenceManager.getDefaultSharedPreferences(context).getString("playlist_hashmap", "");
        HashMap<String, List<SongItem>> readBack = new Gson().fromJson(json, new PlaylistMapType().getType());
        SongItem scanned = new SongItem("/music/a.mp3", "Album", "Artist");

        assertTrue(readBack.get("Favourite").contains(scanned));
        assertTrue(readBack.get("Favourite").remove(scanned));
        assertFalse(readBack.get("Favourite").contains(scanned));
    }
}
