/*
 * Performs four click actions by code on different screens. It closes the trimmer's save dialog
 * with the keyboard hidden, advances the creation screen to the next song with wrap-around,
 * switches the mixer between its library panel and its decks, or creates or reuses a named
 * playlist and adds the music player's current song to it. The last branch reads the name from the
 * new-playlist dialog and edits the shared MediaLibrary.playlists map. It then refreshes the
 * playlist adapter, saves the map and closes both playlist dialogs.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;
import com.ralnoren.pandavas.djmusicmixer.CreationActivity;
import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.SongItem;
import app.audio.player.MediaLibrary;
import app.audio.player.PlaylistStorage;
import app.ui.binding.MixerBinding;

public final class PlaylistActionListener implements View.OnClickListener {
    public final int action;
    public final app.base.BaseActivity target;

    public PlaylistActionListener(app.base.BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                AudioTrimmerActivity audioTrimmerActivity = (AudioTrimmerActivity) target;

                ((InputMethodManager) audioTrimmerActivity.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(audioTrimmerActivity.saveDialogBinding.leftImage.getApplicationWindowToken(), 0);
                audioTrimmerActivity.saveDialog.dismiss();
                break;
            case 1:
                CreationActivity creationActivity = (CreationActivity) target;

                // With no song chosen there is nothing to advance from, so only a warning is
                // shown.
                if (creationActivity.currentSongPath.equals("")) {
                    Toast.makeText(creationActivity.context, "Please Select Song.", Toast.LENGTH_SHORT).show();
                } else {
                    if (creationActivity.mediaPlayer.isPlaying()) {
                        creationActivity.mediaPlayer.pause();
                    }
                    // The old track is paused and rewound to its start before playCurrentSong
                    // loads the next path.
                    creationActivity.mediaPlayer.seekTo(0);
                    // Moves to the next index and wraps to 0 after the last. With 3 songs, index 1
                    // becomes 2 and index 2 becomes 0.
                    if (creationActivity.currentIndex < creationActivity.songs.size() - 1) {
                        creationActivity.currentIndex++;
                    } else {
                        creationActivity.currentIndex = 0;
                    }
                    creationActivity.currentSongPath = creationActivity.songs.get(creationActivity.currentIndex).path;
                    creationActivity.playCurrentSong();
                }
                break;
            case 2:
                DJMixerActivity djMixerActivity = (DJMixerActivity) target;
                // showPanel(1) runs first. The library panel is then shown only if the browse icon
                // is selected, and the decks are shown only when the panel ends up GONE.
                djMixerActivity.showPanel(1);
                MixerBinding controls = djMixerActivity.binding.controls;
                controls.libraryPanel.setVisibility(controls.browseIcon.isSelected() ? View.VISIBLE : View.GONE);
                djMixerActivity.showDecks(djMixerActivity.binding.controls.libraryPanel.getVisibility() == View.GONE);
                break;
            default:
                MusicPlayActivity musicPlayActivity = (MusicPlayActivity) target;

                String name = musicPlayActivity.newPlaylistBinding.editText.getText().toString();
                // An empty name is rejected with a toast, and both dialogs stay open.
                if (name.equals("")) {
                    Toast.makeText(musicPlayActivity.context, "Please Enter Name", Toast.LENGTH_SHORT).show();
                } else {
                    // Only a new name gets an empty list; a playlist that already has this name
                    // keeps its songs.
                    if (!MediaLibrary.playlists.containsKey(name)) {
                        MediaLibrary.playlists.put(name, new ArrayList<>());
                    }
                    // The adapter is refreshed after the possible insert so that a new name
                    // appears in the list.
                    musicPlayActivity.playlistAdapter.refresh();
                    List<SongItem> songs = MediaLibrary.playlists.get(name) != null ? MediaLibrary.playlists.get(name) : new ArrayList<>();
                    // The current song is added at most once per playlist. A repeat only shows a
                    // toast, but both dialogs are still dismissed below.
                    if (!songs.contains(musicPlayActivity.currentSong)) {
                        songs.add(musicPlayActivity.currentSong);
                        MediaLibrary.playlists.put(name, songs);
                        PlaylistStorage.savePlaylists(musicPlayActivity.context, MediaLibrary.playlists);
                        Toast.makeText(musicPlayActivity.context, "Item save in playlist", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(musicPlayActivity.context, "Already Saved in This Playlist", Toast.LENGTH_SHORT).show();
                    }
                    musicPlayActivity.newPlaylistDialog.dismiss();
                    musicPlayActivity.playlistDialog.dismiss();
                    // The map is saved here on both paths, including when the song was already in
                    // the playlist.
                    PlaylistStorage.savePlaylists(musicPlayActivity.context, MediaLibrary.playlists);
                }
                break;
        }
    }
}
