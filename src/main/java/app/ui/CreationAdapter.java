/*
 * Feeds a RecyclerView with one row per MusicItem in a list it shares with the caller, showing
 * each file's name and its already formatted duration. onCreateViewHolder looks up the row views
 * once and wraps them in a CreationItemBinding. onBindViewHolder sets only the two texts, so the
 * tint and click listeners set in the holder constructor stay in place when a holder is recycled.
 * The list is held, not copied, so after the fragment edits it, refresh must run before the rows
 * change.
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

import com.ralnoren.pandavas.djmusicmixer.R;

import app.image.ImageRequest;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener2;
import app.listeners.ShareClickListener;
import app.model.MusicItem;
import app.playlist.CreationFragment;
import app.ui.binding.CreationItemBinding;
import app.util.ViewBinder;

import java.io.File;
import java.util.List;

/** This adapter lists the files of one tab in {@link CreationFragment}. */
public final class CreationAdapter extends RecyclerView.Adapter {

    /**
     * Passed to the icon tint when each holder is built.
     */
    public Context context;
    /**
     * The same list object the caller passed in; getItemCount and binding read it live, so its
     * size at bind time decides how many rows there are.
     */
    public final List<MusicItem> items;
    public CreationFragment fragment;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public CreationAdapter(final Context context, final List<MusicItem> items, final CreationFragment fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void refresh() {
        // Redraws every row, since the adapter is not told which entries of items changed.
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.creation_item, parent, false);
        // Binds the item views by hand; a missing view fails with its resource name.
        int id = R.id.deleteImg;
        final ImageView deleteImg = ViewBinder.findChildViewById(view, id);
        if (deleteImg != null) {
            // The inflated root must be a ConstraintLayout; it is both the binding's root and the
            // row's click target.
            final ConstraintLayout layout = (ConstraintLayout) view;
            id = R.id.duration;
            final TextView duration = ViewBinder.findChildViewById(view, id);
            if (duration != null) {
                id = R.id.musiclogo;
                final ImageView musiclogo = ViewBinder.findChildViewById(view, id);
                if (musiclogo != null) {
                    id = R.id.shareImg;
                    final ImageView shareImg = ViewBinder.findChildViewById(view, id);
                    if (shareImg != null) {
                        id = R.id.songName;
                        final TextView songName = ViewBinder.findChildViewById(view, id);
                        if (songName != null) {
                            return new CreationItemHolder(new CreationItemBinding(layout, deleteImg, duration, layout, musiclogo, shareImg, songName));
                        }
                    }
                }
            }
        }
        // id holds the last ID tried, so the message names the first absent view, e.g.
        // R.id.duration when deleteImg exists but duration does not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder v, @SuppressLint("RecyclerView") final int pos) {
        final CreationItemHolder p = (CreationItemHolder) v;
        // Only the last path segment is shown: a path ending in /Music/mix.mp3 shows mix.mp3.
        p.binding.songName.setText(new File(items.get(pos).path).getName());
        p.binding.duration.setText(items.get(pos).duration);
    }

    public final class CreationItemHolder extends RecyclerView.ViewHolder {
        public CreationItemBinding binding;
        // Lets the click listeners reach this adapter and its fragment.
        public final CreationAdapter adapter = CreationAdapter.this;

        /**
         * Runs once per new holder; the listeners get the holder rather than a position, so they
         * stay attached when the holder is rebound to another row.
         */
        public CreationItemHolder(final CreationItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            // The tint is set once here, not in onBindViewHolder, because every row gets the same
            // color.
            final ImageRequest imgReq = new ImageRequest();
            imgReq.target = binding.musiclogo;
            imgReq.color = -1;
            imgReq.apply(context);
            // A tap on the row plays the file; the icons delete or share it.
            this.binding.layout.setOnClickListener(new ActionClickListener(this, 2));
            this.binding.deleteImg.setOnClickListener(new ActionClickListener2(this, 3));
            this.binding.shareImg.setOnClickListener(new ShareClickListener(this, 3));
        }
    }
}
