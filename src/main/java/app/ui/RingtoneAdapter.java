/*
 * Shows each string in names as a one-line row and paints the row at selectedIndex light blue. The
 * adapter never notifies itself, so a new names list or selectedIndex shows only after the owner
 * asks for a rebind. isFirst is only stored here.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnoren.pandavas.djmusicmixer.RingtoneTuneActivity;

import app.listeners.MultiActionClickListener;

import java.util.List;

/**
 * Lists the phrases of one slot of {@link RingtoneTuneActivity}; isFirst tells which slot a pick
 * fills, and the row at selectedIndex is highlighted.
 */
public final class RingtoneAdapter extends RecyclerView.Adapter {

    public RingtoneTuneActivity activity;
    public List<String> names;
    public boolean isFirst;
    /**
     * Row to highlight; a value such as -1 or names.size() matches no position, so no row is
     * marked.
     */
    public int selectedIndex;

    public RingtoneAdapter(final RingtoneTuneActivity activity, final List<String> names, final boolean isFirst, final int selectedIndex) {
        this.activity = activity;
        this.names = names;
        this.isFirst = isFirst;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final int getItemCount() {
        return names.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder v, @SuppressLint("RecyclerView") final int pos) {
        final ViewHolder p = (ViewHolder) v;
        p.text.setText(names.get(pos));
        // The transparent branch resets recycled rows; without it, a holder that last showed the
        // selected position would stay blue at its new position.
        p.text.setBackgroundColor(pos == selectedIndex ? Color.parseColor("#BBDEFB") : Color.TRANSPARENT);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        // Lets the click listener reach this adapter.
        public final RingtoneAdapter adapter = RingtoneAdapter.this;

        public ViewHolder(final View view) {
            super(view);
            // simple_list_item_1 has a single TextView as its root, so the whole row is the text
            // view and the click target.
            this.text = (TextView) view;
            this.text.setOnClickListener(new MultiActionClickListener(this, 2));
        }
    }
}
