/*
 * Shows one category of songs in a RecyclerView through a CategoryAdapter. The title argument
 * chooses the category, from a map of category name to SongItem lists. newInstance stores the
 * title and map as arguments and onCreate reads them back. onCreateView inflates the list layout
 * and keeps its binding. onViewCreated builds a non-cancelable delete confirmation dialog and sets
 * the adapter for every category except "playlist". The "playlist" category gets its adapter in
 * onResume instead, with MediaLibrary.playlists keys as names. selectedFile and dialog are public,
 * so SongMenuItemListener can record the file to delete and show the dialog.
 */
package app.playlist;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.rapid.views.RapidConstraintLayout;
import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;

import app.listeners.ActionClickListener2;
import app.listeners.MultiActionClickListener;

import app.ui.CategoryAdapter;

import app.ui.binding.DeleteDialogBinding;
import app.ui.binding.ListBinding;

import app.model.SongItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.audio.player.MediaLibrary;

import app.util.ViewBinder;

public class MusicPlayFragment extends Fragment {

    public String playlistName;

    /**
     * Maps category name to song list. The adapter receives the list for playlistName.
     */
    public HashMap<String, List<SongItem>> songsByPlaylist = new HashMap<>();

    /**
     * SongMenuItemListener sets this to the file of the song chosen for Delete, just before it
     * shows the dialog.
     */
    public File selectedFile;

    public int selectedPosition;

    public MusicPlayActivity activity;

    public ListBinding listBinding;

    public Dialog dialog;

    public DeleteDialogBinding binding;

    public CategoryAdapter adapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The fragment must be created through newInstance, because playlistName is
            // dereferenced without a null check in onViewCreated and onResume.
            this.playlistName = arguments.getString("param1");
            this.songsByPlaylist = (HashMap) getArguments().getSerializable("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Uses the fragment's own inflater rather than the parameter, and falls back to
        // onGetLayoutInflater if that returns null.
        LayoutInflater inflater = getLayoutInflater();
        if (inflater == null) {
            inflater = onGetLayoutInflater(null);
        }
        // Inflated without a parent, so the container passed in is not used.
        View view = inflater.inflate(com.ralnoren.pandavas.djmusicmixer.R.layout.fragment_item, null, false);
        int recyclerViewId = com.ralnoren.pandavas.djmusicmixer.R.id.recyclerView;
        // The layout root must be a ConstraintLayout with a RecyclerView child. If the child is
        // missing, the method throws a NullPointerException naming the resource id.
        RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(view, recyclerViewId);
        if (recyclerView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            this.listBinding = new ListBinding(constraintLayout, null, recyclerView);
            return constraintLayout;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(recyclerViewId)));
    }

    @SuppressLint({"NotifyDataSetChanged"})
    @Override
    public final void onResume() {
        super.onResume();
        // The "playlist" category is rebuilt every time this runs, listing MediaLibrary.playlists
        // keys so new playlists appear. Other categories are built once in onViewCreated.
        if (this.playlistName.equals("playlist")) {
            // onResume runs after onViewCreated, so listBinding and its RecyclerView already exist
            // here.
            CategoryAdapter categoryAdapter = new CategoryAdapter(getActivity(), this.playlistName, this.songsByPlaylist.get(this.playlistName), new ArrayList<>(MediaLibrary.playlists.keySet()), this);
            this.adapter = categoryAdapter;
            ((RecyclerView) this.listBinding.list).setAdapter(categoryAdapter);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The dialog ignores both back presses and outside touches, so it stays open until code
        // dismisses it.
        this.dialog = new Dialog(getActivity());
        LayoutInflater layoutInflater = getLayoutInflater();
        if (layoutInflater == null) {
            layoutInflater = onGetLayoutInflater(null);
        }
        this.binding = DeleteDialogBinding.inflate(layoutInflater);
        this.dialog.setContentView((RapidConstraintLayout) this.binding.root);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setCancelable(false);
        // Clears the window's default background, so only the inflated layout is drawn.
        this.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((ImageView) this.binding.yesButton).setOnClickListener(new ActionClickListener2(this, 4));
        ((ImageView) this.binding.noButton).setOnClickListener(new MultiActionClickListener(this, 3));
        Log.d("TAG000", "onViewCreated: title , list :- " + this.playlistName + " / " + String.valueOf(this.songsByPlaylist.get("album")));
        if (!this.playlistName.equals("playlist")) {
            // The category names passed to the adapter are the map's keys, in HashMap iteration
            // order, which is unspecified.
            CategoryAdapter categoryAdapter = new CategoryAdapter(getActivity(), this.playlistName, this.songsByPlaylist.get(this.playlistName), new ArrayList<>(this.songsByPlaylist.keySet()), this);
            this.adapter = categoryAdapter;
            ((RecyclerView) this.listBinding.list).setAdapter(categoryAdapter);
        }
    }

    public static MusicPlayFragment newInstance(String title, HashMap<String, List<SongItem>> songsByPlaylist) {
        MusicPlayFragment musicPlayFragment = new MusicPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", title);
        bundle.putSerializable("param2", songsByPlaylist);
        musicPlayFragment.setArguments(bundle);
        return musicPlayFragment;
    }
}
