/*
 * Handles a tap on a CategoryAdapter row, choosing what to do from the fragment's playlistName.
 * For "song", it either hands the chosen path back to the caller when the activity is in pick
 * mode, or starts playback with that song and the whole song list. For "artist", "album" and
 * "playlist", it opens AlbumArtistsActiity with the category and the row's shown name. Other
 * categories are ignored.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;

import com.ralnoren.pandavas.djmusicmixer.AlbumArtistsActiity;
import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;

import app.audio.player.MediaLibrary;
import app.playlist.MusicPlayFragment;
import app.ui.binding.ItemFrglayoutBinding;

import java.util.Objects;

/**
 * This listener is used for click on any item in {@link CategoryAdapter}.
 */
public final class CategoryItemClickListener implements View.OnClickListener{

    public final ItemFrglayoutBinding binding;
    public final CategoryAdapter.CategoryViewHolder holder;

    public CategoryItemClickListener(final CategoryAdapter.CategoryViewHolder holder, final ItemFrglayoutBinding binding) {
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view){
        // -1 means the holder has lost its adapter position; without a live row or a fragment the
        // tap is dropped.
        if(holder.getAdapterPosition() != -1 && holder.adapter.playFragment != null){
            final MusicPlayFragment fragment = holder.adapter.playFragment;
            final int pos = holder.getAdapterPosition();
            // The name comes from the bound TextView, so it is whatever onBindViewHolder last set
            // for this row.
            final String name = binding.name.getText().toString();
            final ImageView imageView = binding.imageView;
            final MusicPlayActivity activity = fragment.activity;
            // The branch follows the fragment's playlistName, not the adapter's category field.
            final String category = fragment.playlistName;
            // Throws NullPointerException at once if the fragment has no activity, before any
            // branch runs.
            Objects.requireNonNull(activity);

            switch (category) {
                case "song":
                    if (activity.pickMode) {
                        // Hands the chosen song back to the caller.
                        final Intent result = new Intent();
                        // The path is looked up in playlistsByFolder under "song" twice, at the
                        // row's position, so the row order must match the order of that list.
                        result.putExtra("mpath", MediaLibrary.playlistsByFolder.get(category).get(category).get(pos).path);
                        activity.setResult(Activity.RESULT_OK, result);
                        // Finishing right after setResult returns the path to whichever activity
                        // launched this one for a result.
                        activity.finish();
                        return;
                    }
                    // Passes the full song list together with the chosen path.
                    activity.playSong(MediaLibrary.playlistsByFolder.get(category).get(category).get(pos).path,
                            MediaLibrary.playlistsByFolder.get(category).get(category));
                    return;
                case "artist":
                case "album":
                case "playlist":
                    // Leaves the switch to reach the launch code below; the other cases all
                    // return.
                    break;
                default:
                    return;
            }

            final Intent intent = new Intent(activity.activity, AlbumArtistsActiity.class);
            intent.putExtra("title", category);
            intent.putExtra("name", name);
            // The row's image is the shared element for the transition, under the name "fade".
            activity.launcher.launch(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity.activity, imageView, "fade"));
        }
    }
}
