/*
 * Inflates the playlist dialog layout without a parent and checks that six views are present. It
 * keeps only the root, the new-playlist text and the playlist RecyclerView. A labeled block runs
 * the lookups in order, and the first missing view breaks out. The code after the block then
 * throws with that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.rapid.views.RapidConstraintLayout;
import com.dalsabex.rapid.views.RapidFrameLayout;
import com.ralnoren.pandavas.djmusicmixer.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.util.ViewBinder;

public final class PlaylistDialogBinding {
    public final ConstraintLayout rootLayout;
    public final TextView newPlaylistText;
    public final RecyclerView playlistRecycler;

    public PlaylistDialogBinding(ConstraintLayout rootLayout, TextView newPlaylistText, RecyclerView playlistRecycler) {
        this.rootLayout = rootLayout;
        this.newPlaylistText = newPlaylistText;
        this.playlistRecycler = playlistRecycler;
    }

    /**
     * With a null parent and attachToRoot false, the root comes back detached and without layout
     * params from any parent.
     */
    public static PlaylistDialogBinding inflate(LayoutInflater inflater) {
        Object rootObj = inflater.inflate(R.layout.playlist_dialog, null, false);
        View root = (View) rootObj;
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;

        missingId:
        {
            id = R.id.constraintLayout3;
            // This view and the frame, logo and shapeable image views are found only to confirm
            // they exist; the binding doesn't keep them. Their class must still match the local
            // type, or the lookup fails with ClassCastException.
            RapidConstraintLayout contLt = ViewBinder.findChildViewById(root, id);
            if (contLt == null) {
                break missingId;
            }

            id = R.id.frame_lay;
            RapidFrameLayout frameLt = ViewBinder.findChildViewById(root, id);
            if (frameLt == null) {
                break missingId;
            }

            id = R.id.logoImg;
            ImageView logoImg = ViewBinder.findChildViewById(root, id);
            if (logoImg == null) {
                break missingId;
            }

            id = R.id.newPlayList;
            TextView newPlaylistText = ViewBinder.findChildViewById(root, id);
            if (newPlaylistText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView playlistRecycler = ViewBinder.findChildViewById(root, id);
            if (playlistRecycler == null) {
                break missingId;
            }

            id = R.id.shapeableImageView;
            ShapeableImageView shapeableImg = ViewBinder.findChildViewById(root, id);
            if (shapeableImg == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed, and the inflated root must itself be a
            // ConstraintLayout or subclass for this cast.
            return new PlaylistDialogBinding((ConstraintLayout) rootObj, newPlaylistText, playlistRecycler);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources()
                .getResourceName(id)));
    }
}
