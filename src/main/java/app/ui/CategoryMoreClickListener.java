package app.ui;

import android.view.View;
import android.widget.ImageView;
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

    public final ItemFrglayoutBinding b;
    public final CategoryAdapter.CategoryViewHolder p;

    public CategoryMoreClickListener(final CategoryAdapter.CategoryViewHolder p, final ItemFrglayoutBinding b) {
        this.p = p;
        this.b = b;
    }

    @Override
    public final void onClick(View view) {
        // p.getAdapterPosition() returns -1 once the holder has lost its adapter position;
        // nothing happens without a fragment.
        if (p.getAdapterPosition() != -1 && p.adapter.playFragment != null) {
            MusicPlayFragment fragment = p.adapter.playFragment;
            final int pos = p.getAdapterPosition();
            final SongItem item = p.adapter.items.get(p.getAdapterPosition());

            // The fragment records the selected row before the menu opens, so menu handlers can
            // read it.
            fragment.selectedPosition = pos;
            // This local PopupMenu shadows the holder field p; every use of p.adapter comes before
            // it.
            PopupMenu p = new PopupMenu(fragment.getActivity(), (ImageView) b.moreImg);
            p.getMenuInflater().inflate(R.menu.popup_menu, p.getMenu());
            p.setOnMenuItemClickListener(
                    new SongMenuItemListener(fragment, pos, item));
            p.show();
        }
    }
}
