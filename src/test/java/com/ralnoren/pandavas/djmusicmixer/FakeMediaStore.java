/*
 * A content provider registered under the media-store authority keeps its rows in one in-memory
 * SQLite table, files, and ignores the URI on every call. insert adds any column it has not seen
 * before inserting, so the app may write any key. addAudio writes a file, inserts its row the way
 * a media scanner would, and registers the file's duration with the shadow media player. count
 * lets tests check rows directly against the database.
 */
package com.ralnoren.pandavas.djmusicmixer;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Test double of the device's media store ("media" authority): one table of files, whatever the
 * audio or files URI, taking any column the app inserts. Install it with {@link #install()}.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Created in onCreate, which install runs through setupContentProvider; it stays null until
     * then.
     */
    private SQLiteDatabase db;

    public static FakeMediaStore install() {
        return Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /**
     * Writes {@code bytes} to {@code file} and adds its media-store row, as the device's scanner
     * would; the host's MediaPlayer learns the file's duration.
     */
    public void addAudio(File file, byte[] bytes, String album, String artist, int durationMs) throws IOException {
        // Parent folders such as Music are made first so the file can be written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Audio.Media.TITLE, file.getName());
        values.put(MediaStore.Audio.Media.ALBUM, album);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.DURATION, durationMs);
        // File.lastModified is in milliseconds, and the column stores seconds, hence the division
        // by 1000.
        values.put(MediaStore.Audio.Media.DATE_MODIFIED, file.lastModified() / 1000);
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // MediaInfo takes the duration and a preparation delay of 0, so app players given this
        // path prepare at once and report durationMs.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    /** Rows whose _data is {@code path}. */
    public int count(String path) {
        // Reads the database directly, bypassing the provider's query method.
        try (Cursor c = db.query("files", null, "_data=?", new String[]{path}, null, null, null)) {
            return c.getCount();
        }
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, which ends with the provider.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
                + " album TEXT, artist TEXT, duration INTEGER, date_modified INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return db.query("files", projection, selection, args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        for (String key : values.keySet()) {
            // LIMIT 0 returns no rows but still gives the current columns; the table is read again
            // for each key, so a column added for an earlier key is seen.
            try (Cursor c = db.rawQuery("SELECT * FROM files LIMIT 0", null)) {
                if (c.getColumnIndex(key) < 0) {
                    // The key is quoted as a column name and added without a declared type.
                    db.execSQL("ALTER TABLE files ADD COLUMN \"" + key + "\"");
                }
            }
        }
        // The new row's id is appended to the external audio URI whatever URI the caller passed.
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, db.insert("files", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("files", selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("files", values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
