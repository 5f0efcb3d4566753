/*
 * Toggles playback on the creation screen, resets the mixer's equalizer, or adds or removes the
 * music player's current song in the "Favourite" playlist, depending on the action code. The
 * creation branch keeps the play icon, the media player state and a fresh progress thread in step.
 * The favourite branch edits the shared MediaLibrary.playlists map and passes it to
 * PlaylistStorage. It then sets the favourite icon according to whether this click added the song.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralnoren.pandavas.djmusicmixer.CreationActivity;
import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;
import com.ralnoren.pandavas.djmusicmixer.R;

import java.util.ArrayList;
import java.util.List;

import app.model.SongItem;
import app.audio.player.MediaLibrary;
import app.audio.player.MusicPlayer;
import app.audio.player.PlaylistStorage;

public final class PlayPauseFavouriteListener implements View.OnClickListener {
    public final int action;
    public final app.base.BaseActivity target;

    public PlayPauseFavouriteListener(app.base.BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Becomes true only when this click adds the current song. Removal or an empty playlist
        // leaves it false, so the icon below becomes R.drawable.fav.
        boolean saved = false;

        switch (action) {
            case 0:
                CreationActivity creationActivity = (CreationActivity) target;
                // An empty currentSongPath means no song has been chosen yet, so the click only
                // shows a warning and changes no state.
                if (creationActivity.currentSongPath.equals("")) {
                    Toast.makeText(creationActivity.context, "Please Select Song.", Toast.LENGTH_SHORT).show();
                } else if (creationActivity.mediaPlayer.isPlaying()) {
                    creationActivity.mediaPlayer.pause();
                    creationActivity.binding.playButton.setImageResource(R.drawable.play0);
                } else {
                    creationActivity.mediaPlayer.start();
                    // A new progress thread is started on every resume from pause.
                    // It counts from zero: a finished file left the position at its end.
                    creationActivity.currentPosition = 0;
                    creationActivity.progressThread = new PlaybackProgressThread(creationActivity);
                    creationActivity.progressThread.start();
                    creationActivity.binding.playButton.setImageResource(R.drawable.pause0);
                }
                break;
            case 1:
                ((DJMixerActivity) target).resetEqualizer(true);
                break;
            default:
                MusicPlayActivity musicPlayActivity = (MusicPlayActivity) target;

                ImageView imageView = musicPlayActivity.binding.footer.favouriteButton;

                MusicPlayer musicPlayer = musicPlayActivity.musicPlayer;
                String str;
                // With an empty playlist there is no current song to look up, so the map is left
                // untouched and only the icon is set.
                if (MusicPlayer.playlist.size() > 0) {
                    str = "Favourite";

                    // A missing "Favourite" entry starts as a new empty list. That list is put
                    // into the map only when a song is added to it.
                    List<SongItem> orDefault = MediaLibrary.playlists.get(str) != null
                            ? MediaLibrary.playlists.get(str)
                            : new ArrayList<>();

                    // contains and remove rely on SongItem equality, so whether the song counts as
                    // already saved depends on how SongItem defines equals.
                    if (!orDefault.contains(MusicPlayer.playlist.get(musicPlayer.currentIndex))) {
                        orDefault.add(MusicPlayer.playlist.get(musicPlayer.currentIndex));

                        MediaLibrary.playlists.put(str, orDefault);
                        // The whole playlist map, not just this list, is passed to savePlaylists
                        // after each change.
                        PlaylistStorage.savePlaylists(musicPlayer.context, MediaLibrary.playlists);
                        Toast.makeText(musicPlayer.context, "Item save in playlist", Toast.LENGTH_SHORT).show();

                        saved = true;

                    } else {
                        // Removal also rewrites the map entry and saves it, but leaves saved
                        // false, so the icon switches to fav.
                        orDefault.remove(MusicPlayer.playlist.get(musicPlayer.currentIndex));

                        MediaLibrary.playlists.put(str, orDefault);
                        PlaylistStorage.savePlaylists(musicPlayer.context, MediaLibrary.playlists);
                        Toast.makeText(musicPlayer.context, "Item remove in playlist", Toast.LENGTH_SHORT).show();
                    }

                }

                imageView.setImageResource(saved
                        ? R.drawable.favorite
                        : R.drawable.fav);
                break;
        }
    }
}
