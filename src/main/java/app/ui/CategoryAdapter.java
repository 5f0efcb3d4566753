/*
 * Lists one category of the music library in a RecyclerView. The category string picks both the
 * backing list in getItemCount and the branch in onBindViewHolder. For "song", rows come from
 * items; for "artist" and "album", rows come from names, with counts looked up in
 * MediaLibrary.playlistsByFolder; any other category shows plain names with an icon chosen by
 * name. So items must be set for "song", and names for every other category. Each holder wires a
 * row click listener and a more-button listener, which reach back to this adapter through the
 * holder.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoren.pandavas.djmusicmixer.R;

import app.audio.player.MediaLibrary;
import app.playlist.MusicPlayFragment;
import app.image.ImageRequest;
import app.model.SongItem;
import app.ui.binding.ItemFrglayoutBinding;
import app.util.ViewBinder;

import java.io.File;
import java.util.List;

/**
 * This {@link RecyclerView} adapter lists the songs, artists, albums or playlists of a category in {@link MusicPlayFragment}.
 */
public final class CategoryAdapter extends RecyclerView.Adapter
{

    /**
     * Read for row content only when category is "song"; the more-button listener also indexes it
     * by position.
     */
    public List<SongItem> items;
    /**
     * Backs the rows for every category other than "song".
     */
    public List<String> names;
    /**
     * Compared with exact, case-sensitive strings, so a value like "Song" falls to the default
     * branch.
     */
    public String category;
    /**
     * Both click listeners do nothing while this is null.
     */
    public MusicPlayFragment playFragment;
    public FragmentActivity host;

    @Override
    public final int getItemCount() {
        // For example, category "album" with 5 names returns 5, whatever items holds.
        return ("song".equals(category) ? items : names).size();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final CategoryViewHolder p = (CategoryViewHolder) holder;
        ((TextView) p.binding.name).setSelected(true);
        ((TextView) p.binding.textView).setSelected(true);

        // A switch on a null String throws NullPointerException, so category must be set before
        // any row is bound.
        switch (category){
            // The subtitle is the song count for that artist, then the album of its first song;
            // for example, 3 songs whose first is in album "X" gives "3, X". This needs an
            // "artist" map in playlistsByFolder holding this name with at least one song, or
            // get(0) throws.
            case "artist": {

                ((TextView) p.binding.name).setText(names.get(position));
                ((TextView) p.binding.textView).setText(
                        MediaLibrary.playlistsByFolder.get(category).get(names.get(position)).size()
                        + ", " + MediaLibrary.playlistsByFolder.get(category).get(names.get(position)).get(0).album);

                ((ImageView) p.binding.moreImg).setVisibility(View.GONE);
                ((ImageView) p.binding.imageView).setImageResource(R.drawable.artist);
                break;
            }
            // Mirrors the artist branch, but the subtitle shows the first song's artist instead of
            // its album.
            case "album":
                ((TextView) p.binding.name).setText(names.get(position));
                ((TextView) p.binding.textView).setText(
                        MediaLibrary.playlistsByFolder.get(category).get(names.get(position)).size()
                                + ", " + MediaLibrary.playlistsByFolder.get(category).get(names.get(position)).get(0).artist);

                ((ImageView) p.binding.moreImg).setVisibility(View.GONE);
                ((ImageView) p.binding.imageView).setImageResource(R.drawable.music_album_icon);
                break;

            // This branch leaves the more button's visibility as the layout set it, while every
            // other branch hides it.
            case "song": {
                ((TextView) p.binding.name).setText(new File(items.get(position).path).getName());
                ((TextView) p.binding.textView).setText(items.get(position).album +", "+items.get(position).artist);
                ((ImageView) p.binding.imageView).setImageResource(R.drawable.music);
                break;
            }
            // Both subtitle lines are hidden. Icons match the exact names "Recent Play", "My Song"
            // and "Favourite"; any other name, such as a user playlist, gets the user icon.
            default: {
                final String name = names.get(position);
                ((TextView) p.binding.name).setText(name);
                ((TextView) p.binding.textView).setVisibility(View.GONE);
                ((TextView) p.binding.textView1).setVisibility(View.GONE);
                ((ImageView) p.binding.moreImg).setVisibility(View.GONE);
                ((ImageView) p.binding.imageView).setImageResource(name.equals("Recent Play") ? R.drawable.recent_play_icon :
                        name.equals("My Song") ? R.drawable.my_song_icon :
                                name.equals("Favourite") ? R.drawable.favorite_icon : R.drawable.user_icon
                );

            }
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflates with the host activity as the context, not the parent's context.
        final View view = LayoutInflater.from(host).inflate(R.layout.item_frglayout, parent, false);
        // Binds the item views by hand; a missing view fails with its resource name.
        int id = R.id.imageView;
        // id always holds the view being looked up, so the exception names the first missing one.
        final ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, R.id.imageView);
        if (imageView != null) {
            // The root serves as both the binding's root and its clickable layout.
            final ConstraintLayout layout = (ConstraintLayout) view;
            id = R.id.moreImg;
            final ImageView moreImg = (ImageView) ViewBinder.findChildViewById(view, R.id.moreImg);
            if (moreImg != null) {
                id = R.id.name;
                final TextView name = (TextView) ViewBinder.findChildViewById(view, R.id.name);
                if (name != null) {
                    id = R.id.textView;
                    final TextView textView = (TextView) ViewBinder.findChildViewById(view, R.id.textView);
                    if (textView != null) {
                        id = R.id.textView1;
                        final TextView textView1 = (TextView) ViewBinder.findChildViewById(view, R.id.textView1);
                        if (textView1 != null) {
                            return new CategoryViewHolder(
                                    new ItemFrglayoutBinding(layout, imageView, layout, moreImg, name, textView, textView1));
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    /**
     * The same adapter class serves every category; callers pass whichever list the category
     * needs, along with the fragment the listeners will use.
     */
    public CategoryAdapter(FragmentActivity host,  final String category,  final List<SongItem> items, final List<String> names, final MusicPlayFragment fragment){
        this.host = host;
        this.items = items;
        this.names = names;
        this.category = category;
        this.playFragment = fragment;
        // Writes the category and the items list at debug level each time an adapter is built.
        Log.d("TAG", "onViewCreated: title , list :- "+category + " / "+ items );
    }



    /**
     * Inner class, so it can read host for the image request.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ItemFrglayoutBinding binding;
        // Lets the click listeners reach this adapter.
        final CategoryAdapter adapter = CategoryAdapter.this;

        public CategoryViewHolder(final ItemFrglayoutBinding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
            final ImageRequest imgReq = new ImageRequest();
            imgReq.target = (ImageView) binding.imageView;
            imgReq.color = -1;
            // Runs once per created holder, not on each bind.
            imgReq.apply(host);

            ((ConstraintLayout) this.binding.layout).setOnClickListener(new CategoryItemClickListener(this, binding));
            ((ImageView) this.binding.moreImg).setOnClickListener(new CategoryMoreClickListener(this, binding));
        }
    }
}
