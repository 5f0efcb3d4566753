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

    public final SignalItemBinding binding;
    public final AlbumArtistsAdapter.AlbumArtistViewHolder holder;

    public AlbumArtistMoreClickListener(
            final AlbumArtistsAdapter.AlbumArtistViewHolder holder, final SignalItemBinding binding) {
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // holder.getAdapterPosition() returns -1 once the holder has lost its adapter position; the
        // popup is shown only for a live row and a still-attached activity.
        if (holder.getAdapterPosition() != -1 && holder.adapter.activity != null) {
            AlbumArtistsActiity activity = holder.adapter.activity;
            final int pos = holder.getAdapterPosition();
            // The item and its position are captured now, so the menu acts on the row that was
            // clicked even if the list changes later.
            final SongItem item = holder.adapter.items.get(holder.getAdapterPosition());

            PopupMenu p = new PopupMenu(activity.activity, binding.moreImg);
            p.getMenuInflater().inflate(R.menu.popup_menu, p.getMenu());
            p.setOnMenuItemClickListener(
                    new SongMenuItemClickListener(activity, item, pos));
            p.show();
        }
    }
}
