/*
 * Rebuilds the shared media library from the device's external audio store: it posts a show
 * runnable to the UI thread, clears the static collections, reads every audio row and posts a
 * dismiss runnable at the end. Each kept track becomes a SongItem in the recordings list, a
 * MusicItem with an mm:ss duration in MainActivity.musicItems, and an entry in three groupings in
 * playlistsByFolder, keyed "song", "album" and "artist". User playlists are then read back as JSON
 * from default shared preferences, with three empty defaults when nothing parses.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;

import com.ralnoren.pandavas.djmusicmixer.MainActivity;

import com.google.gson.Gson;
import app.model.MusicItem;
import app.model.SongItem;
import app.audio.player.MediaLibrary;
import app.audio.player.PlaylistMapType;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class MediaScanTask implements Runnable {
    public final MainActivity activity;

    public MediaScanTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // Posted before any scanning; the matching MainDismissRunnable is posted at the end even
        // when the query returns no cursor.
        activity.runOnUiThread(new MainShowRunnable(activity));


        // Clearing first makes a rescan replace these collections rather than add to them;
        // playlists is refilled below only when the query returns a cursor, so a null cursor
        // leaves it empty.
        MediaLibrary.recordings.clear();
        MediaLibrary.playlistsByFolder.clear();
        MediaLibrary.playlists.clear();

        Uri musicUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // Null projection, selection, arguments and sort order ask for every column of every row
        // in the provider's default order.
        Cursor cursor = activity.context.getContentResolver().query(musicUri, null, null, null, null);
        // A null cursor skips both the scan and the playlist restore.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                // endsWith is case-sensitive, so only these four lowercase extensions pass;
                // "a.MP3" is skipped.
                if (path.endsWith(".mp3") || path.endsWith(".wav") || path.endsWith(".m4a") || path.endsWith(".aac")) {
                    File songFile = new File(path);
                    // Rows whose file is no longer on disk are dropped.
                    if (songFile.exists()) {
                        String album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                        String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                        int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                        long modifiedTime = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED));
                        // Tracks with no album or artist share the single "Unknown" key in the
                        // album and artist groupings.
                        if (album == null) {
                            album = "Unknown";
                        }
                        if (artist == null) {
                            artist = "Unknown";
                        }
                        Log.d("TAG0000", "getdata: " + duration);
                        // Tracks under one second (duration is in milliseconds) are left out of
                        // every collection.
                        if (duration >= 1000) {
                            SongItem recording = new SongItem(path, album, artist);
                            MediaLibrary.recordings.add(recording);

                            // Minutes, then the seconds left over: 125000 ms gives 2 minutes and
                            // 125 - 120 = 5 seconds, so "02:05". Minutes are not capped at 59, so
                            // 4800000 ms reads "80:00".
                            MainActivity.musicItems.add(new MusicItem(path, String.format("%02d:%02d",
                                    TimeUnit.MILLISECONDS.toMinutes(duration),
                                    TimeUnit.MILLISECONDS.toSeconds(duration) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)))));

                            // Each of the three blocks gets or makes the inner map for its
                            // grouping, appends the recording to the list under its key and puts
                            // both back. The "song" grouping uses the one key "song", so its list
                            // holds every kept track in scan order.
                            HashMap<String, List<SongItem>> recordingHashMap = MediaLibrary.playlistsByFolder.get("song");
                            if (recordingHashMap == null) {
                                recordingHashMap = new HashMap<>();
                            }
                            List<SongItem> e;
                            if (recordingHashMap.containsKey("song")) {
                                e = MediaLibrary.playlistsByFolder.get("song").get("song");
                                if (e == null) {
                                    e = new ArrayList<>();
                                }
                            } else {
                                e = new ArrayList<>();
                            }
                            e.add(recording);
                            recordingHashMap.put("song", e);
                            MediaLibrary.playlistsByFolder.put("song", recordingHashMap);

                            // Same pattern keyed by album, so two tracks from one album end up in
                            // one list under that name.
                            recordingHashMap = MediaLibrary.playlistsByFolder.get("album");
                            if (recordingHashMap == null) {
                                recordingHashMap = new HashMap<>();
                            }
                            if (recordingHashMap.containsKey(album)) {
                                e = MediaLibrary.playlistsByFolder.get("album").get(album);
                                if (e == null) {
                                    e = new ArrayList<>();
                                }
                            } else {
                                e = new ArrayList<>();
                            }
                            e.add(recording);
                            recordingHashMap.put(album, e);
                            MediaLibrary.playlistsByFolder.put("album", recordingHashMap);

                            // Same pattern again, keyed by artist.
                            recordingHashMap = MediaLibrary.playlistsByFolder.get("artist");
                            if (recordingHashMap == null) {
                                recordingHashMap = new HashMap<>();
                            }
                            if (recordingHashMap.containsKey(artist)) {
                                e = MediaLibrary.playlistsByFolder.get("artist").get(artist);
                                if (e == null) {
                                    e = new ArrayList<>();
                                }
                            } else {
                                e = new ArrayList<>();
                            }
                            e.add(recording);
                            recordingHashMap.put(artist, e);
                            MediaLibrary.playlistsByFolder.put("artist", recordingHashMap);
                        }
                    }
                }
            }

            cursor.close();

            final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity.context);
            // A missing key gives the empty default string.
            final String json = pref.getString("playlist_hashmap", "");
            final Gson gson = new Gson();
            // PlaylistMapType supplies the full generic map type, which a plain class literal
            // cannot carry, so Gson rebuilds typed lists of SongItem.
            final Type typeOfHashMap = new PlaylistMapType().getType();
            MediaLibrary.playlists = gson.fromJson(json, typeOfHashMap);
            // When parsing yields null, three empty default playlists are created; they are not
            // written back to preferences here.
            if (MediaLibrary.playlists == null) {
                MediaLibrary.playlists = new HashMap<>();
                MediaLibrary.playlists.put("Recent Play", new ArrayList<SongItem>());
                MediaLibrary.playlists.put("My Song", new ArrayList<SongItem>());
                MediaLibrary.playlists.put("Favourite", new ArrayList<SongItem>());
            }
        }

        // Runs on both the cursor and no-cursor paths, so the earlier show is paired with a
        // dismiss unless the scan throws.
        activity.runOnUiThread(new MainDismissRunnable(activity));
    }
}
