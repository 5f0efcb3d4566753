/*
 * Inflates the list layout and fills its list straight from MainActivity.musicItems, so the rows
 * show whatever the scan has put there. Back goes through the ad popup with MusicListMenuListener,
 * and the static onPopupAction reaches the default back handling through superOnBackPressed.
 */
package com.ralnoren.pandavas.djmusicmixer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.ads.ActionPopup;
import app.base.BaseActivity;
import app.listeners.MusicListMenuListener;
import app.listeners.ToolbarNavigationListener;
import app.ui.MusicListAdapter;
import app.ui.binding.ListBinding;

/**
 * Lists the scanned songs; a tapped song opens in the trimmer.
 */
public class MusicListActivity extends BaseActivity {
    public Context context;
    public ListBinding binding;
    public ActionPopup actionPopup;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound before setContentView, so the binding and the screen share one view tree.
        View root = getLayoutInflater().inflate(R.layout.list, null, false);
        binding = ListBinding.bind(root);
        setContentView(root);
        context = this;
        actionPopup = new ActionPopup(this);
        binding.binding.backButton.setOnClickListener(new ToolbarNavigationListener(this, 2));
        // The rows index MainActivity.musicItems itself (ToggleAndNavigateClickListener).
        binding.list.setAdapter(new MusicListAdapter(this, MainActivity.musicItems, this));
    }

    // Runs the default back handling, bypassing this class's override
    public static void onPopupAction(MusicListActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // With a popup, back only shows it and hands over MusicListMenuListener; the default
        // handling runs here only when actionPopup is null.
        if (actionPopup != null) {
            actionPopup.show(null, new MusicListMenuListener(this));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Lets the static onPopupAction reach BaseActivity's back handling, which the final override
     * above replaces.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
