/*
 * Shows a list of MusicItem songs in a RecyclerView, with a text view that appears only when the
 * list is empty. newInstance packs a title and the list into the fragment arguments, and onCreate
 * reads the list back. onViewCreated binds the list to a CreationAdapter that also receives this
 * fragment. removeSong drops one item, refreshes the adapter and updates the empty text.
 */
package app.playlist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoren.pandavas.djmusicmixer.CreationActivity;

import app.ui.CreationAdapter;

import app.model.MusicItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreationFragment extends Fragment {

    public CreationActivity activity;

    public List<MusicItem> songs = new ArrayList<>();

    public CreationAdapter adapter;

    public TextView emptyView;

    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            // This raw cast expects the Serializable list stored by newInstance. Without
            // arguments, songs stays the empty ArrayList set at the field.
            this.songs = (List) getArguments().getSerializable("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(com.ralnoren.pandavas.djmusicmixer.R.layout.fragment_item1, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.recyclerView = (RecyclerView) view.findViewById(com.ralnoren.pandavas.djmusicmixer.R.id.recyclerView);
        this.emptyView = (TextView) view.findViewById(com.ralnoren.pandavas.djmusicmixer.R.id.textview);
        CreationAdapter creationAdapter = new CreationAdapter(getContext(), this.songs, this);
        this.adapter = creationAdapter;
        this.recyclerView.setAdapter(creationAdapter);
        // The empty text shows only when the list is empty.
        this.emptyView.setVisibility(this.songs.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void removeSong(MusicItem creationItem) {
        // List.remove matches by equals and removes only the first match. An item that is not in
        // the list changes nothing.
        this.songs.remove(creationItem);
        // removeSong needs onViewCreated to have run first, because adapter and emptyView are
        // assigned there.
        this.adapter.refresh();
        this.emptyView.setVisibility(this.songs.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The list must be Serializable at runtime, for example an ArrayList, or the cast below throws
     * ClassCastException. The title goes under param1 and the list under param2, the keys onCreate
     * reads.
     */
    public static CreationFragment newInstance(String title, List<MusicItem> songs) {
        CreationFragment creationFragment = new CreationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", title);
        bundle.putSerializable("param2", (Serializable) songs);
        creationFragment.setArguments(bundle);
        return creationFragment;
    }
}
