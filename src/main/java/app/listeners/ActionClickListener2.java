/*
 * Routes one click to one of five actions chosen by mode, acting on target after casting it to the
 * type that mode expects. Modes 0 to 3 each make one short call on an activity or a list row. Any
 * other mode deletes the selected recording of a MusicPlayFragment, updates the shared library
 * lists and the shown list, reports the outcome in a toast and closes the dialog. A target whose
 * type does not match its mode fails the cast with a ClassCastException.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.audio.player.MediaLibrary;
import app.playlist.CreationFragment;
import app.playlist.MusicPlayFragment;
import app.model.MusicItem;
import app.model.SongItem;
import app.ui.CreationAdapter;
import com.ralnoren.pandavas.djmusicmixer.CreationActivity;
import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;

import java.util.List;
import java.util.Objects;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Values 0 to 3 pick a case; any other value falls to the recording-delete branch.
     */
    public final int mode;

    /**
     * Cast in each case to the type that mode expects.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((CreationActivity) this.target).deleteDialog.dismiss();
                return;
            case 1:
                ((DJMixerActivity) this.target).toggleLoop(false, 500);
                return;
            case 2:
                ((MusicPlayActivity) this.target).binding.content.viewPager.setCurrentItem(1);
                return;
            case 3:
                CreationAdapter.CreationItemHolder creationItemHolder = (CreationAdapter.CreationItemHolder) this.target;
                CreationFragment creationFragment = creationItemHolder.adapter.fragment;
                // Returns -1 when the holder is no longer bound, and the get below would then
                // throw.
                int position = creationItemHolder.getAdapterPosition();
                CreationActivity creationActivity = creationFragment.activity;
                MusicItem musicItem = creationFragment.songs.get(position);
                // ShareClickListener mode 0 reads selectedItem.path to know which file to delete
                // once the dialog is confirmed.
                creationActivity.selectedItem = musicItem;
                creationActivity.deleteDialog.show();
                return;
            default:
                MusicPlayFragment musicPlayFragment = (MusicPlayFragment) this.target;
                Objects.requireNonNull(musicPlayFragment);
                new MediaLibrary(musicPlayFragment.getActivity()).deleteRecording(musicPlayFragment.selectedFile.getAbsolutePath());
                // Whether the delete worked is judged only by the file being gone afterwards, not
                // by anything deleteRecording returns.
                if (!musicPlayFragment.selectedFile.exists()) {
                    // The selected song is looked up once, before any removal: in the "song" tab
                    // the shown group is the library list itself, so a later lookup would find
                    // its neighbour. It is removed from the shared "song" playlist and the
                    // recordings list only if present there.
                    SongItem song = musicPlayFragment.songsByPlaylist.get(musicPlayFragment.playlistName).get(musicPlayFragment.selectedPosition);
                    // The library list comes from MediaLibrary's static map, so removing from it
                    // is seen by every screen that reads that map.
                    List<SongItem> list = MediaLibrary.playlistsByFolder.get("song").get("song");
                    Objects.requireNonNull(list);
                    if (list.contains(song)) {
                        list.remove(song);
                    }
                    if (MediaLibrary.recordings.contains(song)) {
                        MediaLibrary.recordings.remove(song);
                    }
                    // The "song" tab shows the library list itself, which lost the song above
                    // already.
                    if (musicPlayFragment.songsByPlaylist.get(musicPlayFragment.playlistName) != list) {
                        // Removes by selectedPosition, the same index used for the lookup above.
                        musicPlayFragment.songsByPlaylist.get(musicPlayFragment.playlistName).remove(musicPlayFragment.selectedPosition);
                    }
                    musicPlayFragment.adapter.notifyDataSetChanged();
                    Toast.makeText(musicPlayFragment.getActivity(), "File Delete Successfully.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(musicPlayFragment.getActivity(), "File Not Deleted", Toast.LENGTH_SHORT).show();
                }
                // The dialog closes whether or not the delete worked.
                musicPlayFragment.dialog.dismiss();
                return;
        }
    }

    public ActionClickListener2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
