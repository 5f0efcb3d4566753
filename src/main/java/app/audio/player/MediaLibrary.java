/*
 * Adds recordings to the system media index and removes them again. addRecordingToMediaLibrary
 * inserts an audio row for a file and broadcasts a scan request for the returned URI.
 * deleteRecording removes the matching MediaStore row by canonical path, then by absolute path,
 * and deletes the file. The three static collections are shared state that this class neither
 * reads nor writes.
 */
package app.audio.player;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.SongItem;

public final class MediaLibrary {
    public static ArrayList recordings = new ArrayList();
    /**
     * Two-level map: the outer string key selects a map of string keys to song lists.
     */
    public static HashMap<String, HashMap<String, List<SongItem>>> playlistsByFolder = new HashMap<String, HashMap<String, List<SongItem>>>();
    public static HashMap<String, List<SongItem>> playlists = new HashMap<String, List<SongItem>>();

    public Context context;

    public MediaLibrary(final Context context) {
        this.context = context;
    }

    public final void addRecordingToMediaLibrary(final File file) {
        final ContentValues values = new ContentValues(4);
        final long currentTimeMillis = System.currentTimeMillis();
        values.put("title", "audio" + file.getName());
        // date_added is stored in seconds, so the milliseconds are divided by 1000 before
        // narrowing to int; for example 1,700,000,000,123 ms becomes 1,700,000,000.
        values.put("date_added", (int) (currentTimeMillis / 1000L));
        // The MIME type is fixed to audio/3gpp, whatever the file's extension.
        values.put("mime_type", "audio/3gpp");
        values.put("_data", file.getAbsolutePath());
        final Uri insert = this.context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // The scan broadcast carries the content URI returned by insert as its data.
        this.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", insert));
        Log.d("TAG000", "addRecordingToMediaLibrary: " + file.getAbsolutePath());
    }

    public final void deleteRecording(final String path) {
        if (path == null) {
            return;
        }
        final File file = new File(path);
        final Uri contentUri = MediaStore.Files.getContentUri("external");
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException ex) {
            canonicalPath = file.getAbsolutePath();
        }
        // delete returns the number of rows removed. Zero means no row stored the canonical path,
        // so the absolute form is tried, and only when it differs.
        if (this.context.getContentResolver().delete(contentUri, "_data=?", new String[]{canonicalPath}) == 0) {
            final String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                this.context.getContentResolver().delete(contentUri, "_data=?", new String[]{absolutePath});
            }
        }
        // The file is deleted whether or not a row was removed, and the boolean result is not
        // checked.
        file.delete();
    }

}
