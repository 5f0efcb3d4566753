/*
 * Handles the popup menu of one song row on the album/artist screen. It first stores the song as
 * the activity's currentSong, then picks the action by the menu item's title, so titles must match
 * the case strings exactly; an unknown title does nothing. The actions add to the play queue, open
 * the playlist chooser, fill and show a details dialog, queue the song to play next, share it, or
 * delete the file. Deleting also removes the song from the library lists and the screen list and
 * stores the playlists again.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import app.audio.player.MediaLibrary;
import app.audio.player.MusicPlayer;
import app.audio.player.PlaylistStorage;
import app.audio.player.ScreenUtils;
import com.ralnoren.pandavas.djmusicmixer.AlbumArtistsActiity;
import app.model.SongItem;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public final class SongMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final AlbumArtistsActiity activity;
    public final int position;
    public final SongItem song;

    public SongMenuItemClickListener(AlbumArtistsActiity albumArtistsActiity, SongItem songItem, int i) {
        this.activity = albumArtistsActiity;
        this.song = songItem;
        this.position = i;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Dialog dialog;
        AlbumArtistsActiity albumArtistsActiity = this.activity;
        SongItem songItem = this.song;
        int i = this.position;
        // This is set before the switch so that the playlist chooser opened below, through
        // PlaylistSaveClickListener's action 0, adds this song.
        albumArtistsActiity.currentSong = songItem;
        String itemTitle = item.getTitle().toString();
        Objects.requireNonNull(itemTitle);
        switch (itemTitle) {
            case "Add to Playing queue":
                // The menu's own song: the row's position indexes this screen's list, not the
                // library's.
                MusicPlayer.playlist.add(songItem);
                break;
            case "Add to Playlist":
                dialog = albumArtistsActiity.playlistDialog;
                dialog.show();
                break;
            case "Details":
                String path = songItem.path;
                // Date.toString has the form "EEE MMM dd HH:mm:ss zzz yyyy". Split on single
                // spaces, index 1 is the month abbreviation, 2 the day, 3 the time and 5 the year.
                String[] split = String.valueOf(new Date(new File(path).lastModified())).split(Pattern.quote(" "));
                // The month number is the index of the month abbreviation in MusicPlayer.monthNames
                // plus 1. It becomes 0 when the abbreviation is not found.
                String date = split[2] + "/" + (MusicPlayer.monthNames.indexOf(split[1]) + 1) + "/" + split[5];
                // Each line builds a new File from the same path. The size comes from the byte
                // length, formatted by MusicPlayer.formatFileSize.
                albumArtistsActiity.itemBinding.filename.setText("Name : " + new File(path).getName());
                albumArtistsActiity.itemBinding.size.setText("Size : " + MusicPlayer.formatFileSize(new File(path).length()));
                // The time of day comes from split[3] and follows the day/month/year date.
                albumArtistsActiity.itemBinding.modified.setText("Modified : " + date + " " + split[3]);
                albumArtistsActiity.itemBinding.location.setText("Location : " + new File(path).getAbsolutePath());
                dialog = albumArtistsActiity.itemDialog;
                dialog.show();
                break;
            case "Play Next":
                // queueNext takes the screen's context and the menu's song.
                albumArtistsActiity.musicPlayer.queueNext(albumArtistsActiity.activity, songItem);
                break;
            case "Share":
                // Shares the file at the menu song's path.
                ScreenUtils.shareAudio(albumArtistsActiity.activity, songItem.path);
                break;
            case "Delete":
                // Delete reads songs.get(i), the row at the menu's position, for the file, for
                // each list removal and for the screen list.
                File file = new File(albumArtistsActiity.songs.get(i).path);
                // If no file exists at that path, nothing happens and no toast is shown.
                if (file.exists()) {
                    new MediaLibrary(albumArtistsActiity.activity).deleteRecording(file.getAbsolutePath());
                    String message;
                    // Success is judged by the file being gone after deleteRecording, not by any
                    // returned value.
                    if (!file.exists()) {
                        // A playlist view uses the "song"/"song" list so the file is removed from
                        // the main library; the screen keeps its own title and name.
                        String title = albumArtistsActiity.title;
                        String name = albumArtistsActiity.name;
                        if (title.equals("playlist")) {
                            title = "song";
                            name = "song";
                        }
                        Log.d("TAG123", "onMoreItemClicked: " + file.getAbsolutePath());
                        // title must be a key in playlistsByFolder. A missing title makes the
                        // inner get throw NullPointerException.
                        List<SongItem> list = MediaLibrary.playlistsByFolder.get(title).get(name);
                        // A missing name list throws here, before any list is changed, even though
                        // the file is already gone.
                        Objects.requireNonNull(list);
                        if (list.contains(albumArtistsActiity.songs.get(i))) {
                            list.remove(albumArtistsActiity.songs.get(i));
                        }
                        // The song is also dropped from the recordings list when it is there.
                        if (MediaLibrary.recordings.contains(albumArtistsActiity.songs.get(i))) {
                            MediaLibrary.recordings.remove(albumArtistsActiity.songs.get(i));
                        }
                        // The row is removed from the screen's list last, because the lines above
                        // still read songs.get(i).
                        albumArtistsActiity.songs.remove(i);
                        albumArtistsActiity.songListAdapter.notifyDataSetChanged();
                        // Saved whatever the view: a playlist view's songs are that playlist, so
                        // the deleted song leaves it for good.
                        PlaylistStorage.savePlaylists(albumArtistsActiity.activity, MediaLibrary.playlists);
                        message = "File Delete Successfully.";
                    } else {
                        message = "File Not Deleted";
                    }
                    Toast.makeText(albumArtistsActiity.activity, message, android.widget.Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
        }
        // Returns true for every title, known or not, so the click counts as handled.
        return true;
    }
}
