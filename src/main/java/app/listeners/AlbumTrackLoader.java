/*
 * Gathers the tracks for an album, artist or playlist screen and adds up their playing time,
 * bracketed by a progress dialog. The activity's title picks the source: "album" and "artist" scan
 * MediaLibrary.recordings for a matching field, and any other title takes the playlist stored
 * under the name. Each track is opened with a throwaway MediaPlayer through a FileProvider URI
 * only to read its duration into counter. It then posts the header update and the dialog dismissal
 * to the UI thread, in that order.
 */
package app.listeners;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.ralnoren.pandavas.djmusicmixer.AlbumArtistsActiity;

import app.audio.player.MediaLibrary;
import app.model.SongItem;

import java.io.File;
import java.util.Objects;

public final class AlbumTrackLoader implements Runnable {
    public final AlbumArtistsActiity activity;

    // Collects the songs of the album, artist or playlist and sums up their durations.
    @Override
    public final void run() {
        AlbumArtistsActiity albumArtistsActiity = activity;
        Objects.requireNonNull(albumArtistsActiity);
        // The dialog is posted before any scanning starts, and it is dismissed only after the
        // header has been posted.
        albumArtistsActiity.runOnUiThread(new ShowDialogRunnable(albumArtistsActiity));
        int songIndex = 0;
        // Any title other than these two values takes the playlist branch below.
        if (albumArtistsActiity.title.equals("album") || albumArtistsActiity.title.equals("artist")) {
            int recordingIndex = 0;
            while (recordingIndex < MediaLibrary.recordings.size()) {
                if (albumArtistsActiity.title.equals("album")) {
                    // Matching is exact and case-sensitive against the activity's name. Matches
                    // are added to the songs list in the library's own order.
                    if (((SongItem) MediaLibrary.recordings.get(recordingIndex)).album.equals(albumArtistsActiity.name)) {
                        albumArtistsActiity.songs.add((SongItem) MediaLibrary.recordings.get(recordingIndex));
                        MediaPlayer mediaPlayer = new MediaPlayer();
                        Context context = albumArtistsActiity.activity;
                        // The FileProvider authority is the app's package name, so the provider
                        // must be declared under that authority for this URI to resolve.
                        android.net.Uri uri = FileProvider.getUriForFile(context, context.getPackageName(), new File(((SongItem) MediaLibrary.recordings.get(recordingIndex)).path));
                        try {
                            mediaPlayer.setDataSource(albumArtistsActiity.activity, uri);
                            mediaPlayer.prepare();
                            // Durations are in milliseconds; a file that fails to open is skipped
                            // and adds nothing to the total. Each player is released once measured.
                            albumArtistsActiity.counter += mediaPlayer.getDuration();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mediaPlayer.release();
                    }
                } else if (albumArtistsActiity.title.equals("artist") && ((SongItem) MediaLibrary.recordings.get(recordingIndex)).artist.equals(albumArtistsActiity.name)) {
                    albumArtistsActiity.songs.add((SongItem) MediaLibrary.recordings.get(recordingIndex));
                    MediaPlayer mediaPlayer2 = new MediaPlayer();
                    Context context2 = albumArtistsActiity.activity;
                    android.net.Uri uri2 = FileProvider.getUriForFile(context2, context2.getPackageName(), new File(((SongItem) MediaLibrary.recordings.get(recordingIndex)).path));
                    try {
                        mediaPlayer2.setDataSource(albumArtistsActiity.activity, uri2);
                        mediaPlayer2.prepare();
                        albumArtistsActiity.counter += mediaPlayer2.getDuration();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mediaPlayer2.release();
                }
                recordingIndex++;
            }
        } else {
            // Unlike the branches above, this replaces songs with whatever the playlist lookup
            // returns for the name, rather than appending to it.
            albumArtistsActiity.songs = MediaLibrary.playlists.get(albumArtistsActiity.name);
            while (songIndex < albumArtistsActiity.songs.size()) {
                MediaPlayer mediaPlayer3 = new MediaPlayer();
                Context context3 = albumArtistsActiity.activity;
                android.net.Uri uri3 = FileProvider.getUriForFile(context3, context3.getPackageName(), new File(albumArtistsActiity.songs.get(songIndex).path));
                try {
                    mediaPlayer3.setDataSource(albumArtistsActiity.activity, uri3);
                    mediaPlayer3.prepare();
                    albumArtistsActiity.counter += mediaPlayer3.getDuration();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mediaPlayer3.release();
                songIndex++;
            }
        }
        // Both runnables go through runOnUiThread in this order, so the header and list are filled
        // before the dialog closes.
        albumArtistsActiity.runOnUiThread(new AlbumHeaderUpdater(albumArtistsActiity));
        albumArtistsActiity.runOnUiThread(new DismissDialogRunnable(albumArtistsActiity));
    }

    public AlbumTrackLoader(AlbumArtistsActiity albumArtistsActiity) {
        activity = albumArtistsActiity;
    }
}
