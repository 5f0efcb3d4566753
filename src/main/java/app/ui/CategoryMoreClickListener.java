/*
 * Opens the song popup menu for a CategoryAdapter row. It records the row position on the
 * fragment, then hands the fragment, the position and the SongItem at that position to
 * SongMenuItemListener, which handles the chosen entry.
 */
package app.ui;

import android.view.View;
import android.widget.PopupMenu;

import com.ralnoren.pandavas.djmusicmixer.R;

import app.playlist.MusicPlayFragment;
import app.playlist.SongMenuItemListener;
import app.model.SongItem;
import app.ui.binding.ItemFrglayoutBinding;

/**
 * This listener is used for click on more button in {@link CategoryAdapter}.
 */
public final class CategoryMoreClickListener implements View.OnClickListener {

    public final ItemFrglayoutBinding binding;
    public final CategoryAdapter.CategoryViewHolder holder;

    public CategoryMoreClickListener(final CategoryAdapter.CategoryViewHolder holder, final ItemFrglayoutBinding binding) {
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // holder.getAdapterPosition() returns -1 once the holder has lost its adapter position;
        // nothing happens without a fragment.
        if (holder.getAdapterPosition() != -1 && holder.adapter.playFragment != null) {
            MusicPlayFragment fragment = holder.adapter.playFragment;
            final int pos = holder.getAdapterPosition();
            // The item comes from items, so this works only where items backs the rows; the
            // non-song branches of onBindViewHolder hide this button.
            final SongItem item = holder.adapter.items.get(holder.getAdapterPosition());

            // Set before the menu shows, so the value stays even if the menu is dismissed without
            // a choice.
            fragment.selectedPosition = pos;
            // The popup is anchored at the row's more button.
            PopupMenu p = new PopupMenu(fragment.getActivity(), binding.moreImg);
            p.getMenuInflater().inflate(R.menu.popup_menu, p.getMenu());
            p.setOnMenuItemClickListener(
                    new SongMenuItemListener(fragment, pos, item));
            p.show();
        }
    }
}
