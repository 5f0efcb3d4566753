/*
 * Shows the songs of one album or artist as rows, each with the file name taken from the song's
 * path and one subtitle shared by all rows. onCreateViewHolder inflates the row and binds its
 * views by hand into a SignalItemBinding. The view holder styles the logo with an ImageRequest and
 * attaches one listener to the row and another to the more button. The holder exposes the
 * enclosing adapter, so those listeners read items and activity at click time.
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

import com.ralnoren.pandavas.djmusicmixer.AlbumArtistsActiity;
import com.ralnoren.pandavas.djmusicmixer.R;

import app.listeners.PlaylistSaveClickListener;
import app.image.ImageRequest;
import app.model.SongItem;
import app.ui.binding.SignalItemBinding;
import app.util.ViewBinder;

import java.io.File;
import java.util.List;

/** This adapter lists the songs of an album or artist in {@link AlbumArtistsActiity}. */
public final class AlbumArtistsAdapter extends RecyclerView.Adapter{
    
    /**
     * The list is kept as passed in, not copied; getItemCount, onBindViewHolder and the
     * more-button listener all index into it by adapter position.
     */
    public final List<SongItem> items;
    /**
     * Every row shows this same text; a change to it appears on a row only when that row is bound
     * again.
     */
    public String subtitle;
    /**
     * The more-button listener reads this at click time and does nothing while it is null.
     */
    public AlbumArtistsActiity activity;
    public Context context;

    @Override
    public final int getItemCount(){
        return items.size();
    }

    public AlbumArtistsAdapter(
            final Context context,
            final List<SongItem> items,
            final String subtitle,
            final AlbumArtistsActiity activity){
        this.context = context;
        this.items = items;
        this.subtitle = subtitle;
        this.activity = activity;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType){
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.signal_item_lay, parent, false);
        // Binds the item views by hand; a missing view fails with its resource name.
        int id = R.id.imglogo;
        // id always holds the view being looked up, so the exception names the first missing one;
        // for example, if moreImg is absent, id is R.id.moreImg when the throw runs.
        final ImageView imglogo = (ImageView) ViewBinder.findChildViewById(view, R.id.imglogo);
        if (imglogo != null) {
            // The inflated root is itself the ConstraintLayout, and it goes into the binding
            // twice: as the root and as the clickable layout.
            final ConstraintLayout layout = (ConstraintLayout) view;
            id = R.id.moreImg;
            final ImageView moreImg = (ImageView) ViewBinder.findChildViewById(view, R.id.moreImg);
            if (moreImg != null) {
                id = R.id.songName;
                final TextView songName = (TextView) ViewBinder.findChildViewById(view, R.id.songName);
                if (songName != null) {
                    id = R.id.textView;
                    final TextView textView = (TextView) ViewBinder.findChildViewById(view, R.id.textView);
                    if (textView != null) {
                        return new AlbumArtistViewHolder(
                                new SignalItemBinding(layout, imglogo, layout, moreImg, songName, textView));
                    }
                }
            }
        }
        // Reached only after a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder v, @SuppressLint("RecyclerView") final int pos){
        final AlbumArtistViewHolder p = (AlbumArtistViewHolder) v;
        // Only the last path segment is shown; for example, "/music/a/song.mp3" shows as
        // "song.mp3".
        p.binding.songName.setText(new File(items.get(pos).path).getName());
        p.binding.textView.setText(subtitle);
    }


    /**
     * An inner class, not a static one, so it can read the adapter's context when the holder is
     * built.
     */
    public final class AlbumArtistViewHolder extends RecyclerView.ViewHolder {
        public SignalItemBinding binding;
        // Lets the click listeners reach this adapter.
        public final AlbumArtistsAdapter adapter = AlbumArtistsAdapter.this;

        public AlbumArtistViewHolder(final SignalItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            // The image request runs once per created holder, not on each bind, so a recycled row
            // keeps the same logo styling.
            final ImageRequest imgReq = new ImageRequest();
            imgReq.target = binding.imglogo;
            imgReq.color = -1;
            imgReq.apply(context);

            this.binding.layout.setOnClickListener(new PlaylistSaveClickListener(this, 2));
            this.binding.moreImg.setOnClickListener(new AlbumArtistMoreClickListener(this, binding));
        }
    }
}
