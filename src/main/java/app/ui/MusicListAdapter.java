/*
 * Displays MusicItem rows, each showing the file name from its path and its duration text. Rows
 * are inflated from single_music_item and bound by hand into a SingleMusicItemBinding. Each holder
 * styles the logo with an ImageRequest and sets ToggleAndNavigateClickListener on the row, which
 * reaches this adapter through the holder's adapter field. The items list is used as passed, not
 * copied.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoren.pandavas.djmusicmixer.MusicListActivity;
import com.ralnoren.pandavas.djmusicmixer.R;

import app.image.ImageRequest;
import app.listeners.ToggleAndNavigateClickListener;
import app.model.MusicItem;
import app.ui.binding.SingleMusicItemBinding;
import app.util.ViewBinder;

import java.io.File;
import java.util.List;

/** This class is for display number of MusicItems.*/
public final class MusicListAdapter extends RecyclerView.Adapter{

    /**
     * Used both to inflate rows and for each holder's image request.
     */
    public Context context;
    public MusicListActivity activity;
    /**
     * Every row reads from this list by position; changes to it show only once the adapter is
     * notified.
     */
    public final List<MusicItem> items;

    @Override
    public final int getItemCount(){
        return items.size();
    }

    public MusicListAdapter(
            final Context context,
            final List<MusicItem> items,
            final MusicListActivity activity){
        this.context = context;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType){
        // Inflates with the adapter's context rather than the parent's.
        final View view = LayoutInflater.from(context).inflate(R.layout.single_music_item, parent, false);
        // Binds the item views by hand; a missing view fails with its resource name.
        int id = R.id.duration;
        // id always holds the view being looked up, so the exception names the first missing one.
        final TextView duration = (TextView) ViewBinder.findChildViewById(view, R.id.duration);
        if (duration != null) {
            // The root serves as both the binding's root and its clickable layout.
            final ConstraintLayout layout = (ConstraintLayout) view;
            id = R.id.musiclogo;
            final ImageView musiclogo = (ImageView) ViewBinder.findChildViewById(view, R.id.musiclogo);
            if (musiclogo != null) {
                id = R.id.songName;
                final TextView songName = (TextView) ViewBinder.findChildViewById(view, R.id.songName);
                if (songName != null) {
                    return new MusicViewHolder(
                            new SingleMusicItemBinding(layout, duration, layout, musiclogo, songName));
                }
            }
        }
        // Reached only after a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder v , @SuppressLint("RecyclerView") int pos){
        final MusicViewHolder p = (MusicViewHolder) v;
        // Only the last path segment is shown; for example, "/sd/mix/beat.wav" shows as
        // "beat.wav".
        p.binding.songName.setText(new File(items.get(pos).path).getName());
        // The duration is shown as stored, with no formatting here.
        p.binding.duration.setText(items.get(pos).duration);
    }


    /**
     * Inner class, so it can read context for the image request.
     */
    public final class MusicViewHolder extends RecyclerView.ViewHolder {
        public SingleMusicItemBinding binding;
        // Lets the click listeners reach this adapter.
        public final MusicListAdapter adapter = MusicListAdapter.this;

        public MusicViewHolder(SingleMusicItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            final ImageRequest imgReq = new ImageRequest();
            imgReq.target = binding.musiclogo;
            imgReq.color = -1;
            // Runs once per created holder, not on each bind.
            imgReq.apply(context);

            // Only the row layout gets a click listener; this row has no more button.
            this.binding.layout.setOnClickListener(new ToggleAndNavigateClickListener(this, 2));
        }
    }
}
