/*
 * Another shared click listener that switches on action, with target cast to the type each action
 * needs. Action 0 saves the current song into a named playlist from the new-playlist dialog,
 * creating the playlist if needed and storing all playlists. Action 1 toggles a DJ loop. Any other
 * value returns the tapped album/artist row's song path, the screen title and the whole song list
 * to the calling screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.player.MediaLibrary;
import app.audio.player.PlaylistStorage;
import app.ui.AlbumArtistsAdapter;
import com.ralnoren.pandavas.djmusicmixer.AlbumArtistsActiity;
import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import app.model.SongItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PlaylistSaveClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public PlaylistSaveClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                AlbumArtistsActiity albumArtistsActiity = (AlbumArtistsActiity) this.target;
                // The name is used exactly as typed. Only the empty string is refused, so a name
                // made only of spaces is accepted.
                String nameVal = albumArtistsActiity.newPlaylistBinding.editText.getText().toString();
                if (!nameVal.equals("")) {
                    // Only a new name gets an empty list; a playlist that has this name keeps its
                    // earlier songs.
                    if (!MediaLibrary.playlists.containsKey(nameVal)) {
                        MediaLibrary.playlists.put(nameVal, new ArrayList<SongItem>());
                    }
                    // The adapter is refreshed after the put, so a playlist created just now shows
                    // up.
                    albumArtistsActiity.playlistAdapter.refresh();
                    List<SongItem> list = MediaLibrary.playlists.get(nameVal);
                    // The list was there or was just put, so it is null only if the map ignores
                    // the put.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // contains uses the song's equals, so one song is not added twice to the same
                    // playlist. A duplicate leaves the list as it was and only shows a toast.
                    if (!list.contains(albumArtistsActiity.currentSong)) {
                        list.add(albumArtistsActiity.currentSong);
                        MediaLibrary.playlists.put(nameVal, list);
                        PlaylistStorage.savePlaylists(albumArtistsActiity.activity, MediaLibrary.playlists);
                        Toast.makeText(albumArtistsActiity.activity, "Item save in playlist", android.widget.Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(albumArtistsActiity.activity, "Already Saved in This Playlist", android.widget.Toast.LENGTH_SHORT).show();
                    }
                    // Both the name dialog and the playlist chooser close, whether or not the song
                    // was added.
                    albumArtistsActiity.newPlaylistDialog.dismiss();
                    albumArtistsActiity.playlistDialog.dismiss();
                    // This save runs on both the add and the duplicate path, after both dialogs
                    // have closed.
                    PlaylistStorage.savePlaylists(albumArtistsActiity.activity, MediaLibrary.playlists);
                    return;
                }
                // An empty name leaves both dialogs open so a name can be typed.
                Toast.makeText(albumArtistsActiity.activity, "Please Enter Name", android.widget.Toast.LENGTH_SHORT).show();
                return;
            case 1:
                DJMixerActivity dJMixerActivity = (DJMixerActivity) this.target;
                // The same 250 as MultiActionClickListener's action 0, which passes false instead
                // of true.
                dJMixerActivity.toggleLoop(true, 250);
                return;
            default:
                AlbumArtistsAdapter.AlbumArtistViewHolder albumArtistViewHolder = (AlbumArtistsAdapter.AlbumArtistViewHolder) this.target;
                // An unbound holder returns without a result.
                if (albumArtistViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    AlbumArtistsActiity albumArtistsActiity2 = albumArtistViewHolder.adapter.activity;
                    if (albumArtistsActiity2 != null) {
                        // The position indexes songs, so the adapter must show the songs in the
                        // same order.
                        int adapterPosition = albumArtistViewHolder.getAdapterPosition();
                        Intent intent = new Intent();
                        intent.putExtra("path", albumArtistsActiity2.songs.get(adapterPosition).path);
                        intent.putExtra("title", albumArtistsActiity2.title);
                        // The whole list is sent along, cast to Serializable, under the same keys
                        // PlaylistResultCallback reads: path and list.
                        intent.putExtra("list", (Serializable) albumArtistsActiity2.songs);
                        // -1 is RESULT_OK; the screen closes right after setting it.
                        albumArtistsActiity2.setResult(-1, intent);
                        albumArtistsActiity2.finish();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
