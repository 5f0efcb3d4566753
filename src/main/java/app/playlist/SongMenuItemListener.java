/*
 * Handles a song's popup menu in MusicPlayFragment by matching the chosen item's title text.
 * "Delete" looks up the song's path in the fragment's current category list. If that file exists,
 * it stores the file in the fragment and shows the fragment's dialog. Every other title first
 * records the song as the activity's current song. Queueing, details, play next and share then
 * look songs up by position in MediaLibrary.playlistsByFolder under "song" and "song", not in the
 * fragment's category list.
 */
package app.playlist;

import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;

import app.model.SongItem;

import java.io.File;
import java.util.Date;
import java.util.regex.Pattern;

import app.audio.player.MediaLibrary;
import app.audio.player.MusicPlayer;
import app.audio.player.ScreenUtils;

public final class SongMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final MusicPlayFragment fragment;

    public final int position;

    public final SongItem song;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getTitle().toString().equals("Delete")) {
            // position indexes the list of the fragment's current category, and the resulting file
            // is kept in fragment.selectedFile.
            fragment.selectedFile = new File(fragment.songsByPlaylist.get(fragment.playlistName).get(position).path);
            // If the file is missing, nothing is shown.
            if (fragment.selectedFile.exists()) {
                fragment.dialog.show();
            }
        } else {
            MusicPlayActivity musicPlayActivity = (MusicPlayActivity) fragment.requireActivity();
            String title = item.getTitle().toString();
            musicPlayActivity.currentSong = song;
            switch (title) {
                case "Add to Playing queue":
                    // Adding is allowed only while the player queue is non-empty. Otherwise a
                    // short toast asks the user to play a song first.
                    if (MusicPlayer.playlist.size() > 0) {
                        MusicPlayer.playlist.add(MediaLibrary.playlistsByFolder.get("song").get("song").get(position));
                    } else {
                        Toast.makeText(musicPlayActivity.context, "First Play Song.", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "Add to Playlist":
                    // This only shows the activity's playlist dialog; nothing is added here.
                    musicPlayActivity.playlistDialog.show();
                    break;
                case "Details":
                    String path = MediaLibrary.playlistsByFolder.get("song").get("song").get(position).path;
                    // File.lastModified returns 0 for a missing file, so the details would then
                    // show the epoch date.
                    String modifiedDate = String.valueOf(new Date(new File(path).lastModified()));
                    // Date.toString yields "EEE MMM dd HH:mm:ss zzz yyyy", so parts 1, 2, 3 and 5
                    // are month abbreviation, day, time and year. The month number is its index in
                    // MusicPlayer.monthNames plus one, or 0 if absent.
                    String[] dateParts = modifiedDate.split(Pattern.quote(" "));
                    String month = dateParts[1];
                    // The day part keeps its printed leading zero, while the month number has
                    // none. For example, index 2 becomes 3.
                    String date = dateParts[2] + "/" + (MusicPlayer.monthNames.indexOf(month) + 1) + "/" + dateParts[5];
                    musicPlayActivity.setDetail("Name : ", new File(path).getName(), musicPlayActivity.detailsBinding.filename);
                    // formatFileSize receives the length in bytes. File.length returns 0 for a
                    // missing file.
                    musicPlayActivity.setDetail("Size : ", MusicPlayer.formatFileSize(new File(path).length()), musicPlayActivity.detailsBinding.size);
                    musicPlayActivity.setDetail("Modified : ", date + " " + dateParts[3], musicPlayActivity.detailsBinding.modified);
                    musicPlayActivity.setDetail("Location : ", new File(path).getAbsolutePath(), musicPlayActivity.detailsBinding.location);
                    musicPlayActivity.detailsDialog.show();
                    break;
                case "Play Next":
                    musicPlayActivity.musicPlayer.queueNext(musicPlayActivity.context, MediaLibrary.playlistsByFolder.get("song").get("song").get(position));
                    break;
                case "Share":
                    ScreenUtils.shareAudio(musicPlayActivity.context, MediaLibrary.playlistsByFolder.get("song").get("song").get(position).path);
                    break;
            }
        }
        // Returns true for every item, including unmatched titles, so the click always counts as
        // handled.
        return true;
    }

    /**
     * song is the item the menu was opened for. position is kept separately and used as a list
     * index.
     */
    public SongMenuItemListener(MusicPlayFragment musicPlayFragment, int position, SongItem song) {
        this.fragment = musicPlayFragment;
        this.position = position;
        this.song = song;
    }
}
