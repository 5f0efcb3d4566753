/*
 * Lists playlist names, each with an icon chosen by the name. Two constructors take either an
 * AlbumArtistsActiity or a MusicPlayActivity host and store it as a BaseActivity. refresh replaces
 * names with a fresh copy of the MediaLibrary.playlists keys and redraws every row. Each holder
 * sets PanelClickListener on the label, which reaches this adapter through the holder's outer
 * field.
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
import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;
import com.ralnoren.pandavas.djmusicmixer.R;

import app.audio.player.MediaLibrary;
import app.base.BaseActivity;
import app.image.ImageRequest;
import app.listeners.PanelClickListener;
import app.ui.binding.IconLabelBinding;
import app.util.ViewBinder;

import java.util.ArrayList;
import java.util.List;

/** This adapter is used for display all records of playlist . */
public final class PlaylistAdapter extends RecyclerView.Adapter{

    /**
     * Not final, because refresh swaps in a new list.
     */
    public List<String> names;
    /**
     * Stored as BaseActivity, so either constructor's host fits here.
     */
    public BaseActivity activity;
    public Context context;

    @Override
    public final int getItemCount(){
        return names.size();
    }


    /**
     * This overload accepts only an ArrayList, while the MusicPlayActivity one accepts any List.
     */
    public PlaylistAdapter(
            final Context context,
            final ArrayList<String> names,
            final AlbumArtistsActiity activity){
        this.context = context;
        this.names = names;
        this.activity = activity;
    }

    public PlaylistAdapter(
            final Context context,
            final List<String> names,
            final MusicPlayActivity activity){
        this.context = context;
        this.names = names;
        this.activity = activity;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType){
        // Inflates with the parent's context.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_playlist_item, parent, false);
        // Binds the item views by hand; a missing view fails with its resource name.
        int id = R.id.logoImg;
        // id always holds the view being looked up, so the exception names the first missing one.
        final ImageView logoImg = (ImageView) ViewBinder.findChildViewById(view, R.id.logoImg);
        if (logoImg != null) {
            id = R.id.newPlayList;
            final TextView newPlayList = (TextView) ViewBinder.findChildViewById(view, R.id.newPlayList);
            if (newPlayList != null) {
                // The root is passed as the binding's root view.
                final ConstraintLayout layout = (ConstraintLayout) view;
                return new PlaylistViewHolder(new IconLabelBinding(layout, logoImg, newPlayList));
            }
        }
        // Reached only after a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder v, @SuppressLint("RecyclerView") final int pos){
        final PlaylistViewHolder p = (PlaylistViewHolder) v;
                // The label shows the playlist name as is.
                p.binding.label.setText(names.get(pos));
                // Exact, case-sensitive match: "Recent Play" gets recent_icon, "My Song" gets
                // my_song_icon1, "Favourite" gets heart_icon, and any other name, such as "Gym",
                // gets user_list_icon.
                p.binding.icon.setImageResource(names.get(pos).equals("Recent Play") ? R.drawable.recent_icon :
                        names.get(pos).equals("My Song") ? R.drawable.my_song_icon1 :
                                names.get(pos).equals("Favourite") ? R.drawable.heart_icon : R.drawable.user_list_icon
                );
            }


    /**
     * Lists the playlists again after one was added, since names is a copy of the keys.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void refresh() {
        // Rows follow the iteration order of the map's key set, so their order can differ from the
        // order in which playlists were added.
        this.names = new ArrayList<>(MediaLibrary.playlists.keySet());
        // Redraws every row rather than only the new one.
        notifyDataSetChanged();
    }

   /**
    * Inner class, so it can read context for the image request.
    */
   public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public IconLabelBinding binding;
        // Lets the click listener reach this adapter's host and names.
        public final PlaylistAdapter outer = PlaylistAdapter.this;

        public PlaylistViewHolder(final IconLabelBinding binding) {
            super(binding.rootView);
            this.binding = binding;
            final ImageRequest imgReq = new ImageRequest();
                imgReq.target = binding.icon;
                imgReq.color = -1;
                // Runs once per created holder, not on each bind.
                imgReq.apply(context);

            // Only the label is clickable, not the whole row.
            this.binding.label.setOnClickListener(new PanelClickListener(this, 2));
        }
    }

    /**
     * A callback that receives the name of the chosen playlist.
     */
    public interface PlaylistSelectListener {
        void onItemSelected(String playlistName);
    }
}
