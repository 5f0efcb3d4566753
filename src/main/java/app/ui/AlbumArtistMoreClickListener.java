package app.ui;

import android.view.View;
import android.widget.PopupMenu;

import com.ralnoren.pandavas.djmusicmixer.AlbumArtistsActiity;
import com.ralnoren.pandavas.djmusicmixer.R;

import app.listeners.SongMenuItemClickListener;
import app.model.SongItem;
import app.ui.binding.SignalItemBinding;

/**
 * This listener is for click on more button in {@link AlbumArtistsAdapter}.
 */
public final class AlbumArtistMoreClickListener implements View.OnClickListener {

    public final SignalItemBinding b;
    public final AlbumArtistsAdapter.AlbumArtistViewHolder p;

    public AlbumArtistMoreClickListener(
            final AlbumArtistsAdapter.AlbumArtistViewHolder p, final SignalItemBinding b) {
        this.p = p;
        this.b = b;
    }

    @Override
    public final void onClick(View view) {
        // p.getAdapterPosition() returns -1 once the holder has lost its adapter position; the
        // popup is shown only for a live row and a still-attached activity.
        if (p.getAdapterPosition() != -1 && p.adapter.activity != null) {
            AlbumArtistsActiity activity = p.adapter.activity;
            final int pos = p.getAdapterPosition();
            // The item and its position are captured now, so the menu acts on the row that was
            // clicked even if the list changes later.
            final SongItem item = p.adapter.items.get(p.getAdapterPosition());

            // This local PopupMenu shadows the holder field p, so p.adapter must be read before
            // this line.
            PopupMenu p = new PopupMenu(activity.activity, b.moreImg);
            p.getMenuInflater().inflate(R.menu.popup_menu, p.getMenu());
            p.setOnMenuItemClickListener(
                    new SongMenuItemClickListener(activity, item, pos));
            p.show();
        }
    }
}
