package com.ralnoren.pandavas.djmusicmixer;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.ads.ActionPopup;
import app.base.BaseActivity;
import app.listeners.ActivityTapCallback;
import app.listeners.MainTabClickListener;
import app.model.MusicItem;
import app.ui.binding.ActivityMainBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: one button for each tool, each opened through the ad popup.
 */
public class MainActivity extends BaseActivity {
    /**
     * The device's audio files, filled by MediaScanTask. The music list shows this list itself, so
     * its positions index it.
     */
    public static List<MusicItem> musicItems = new ArrayList<>();
    public ActivityMainBinding binding;
    public Context context;
    public ProgressDialog loadingDialog;
    public ActionPopup actionPopup;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Please Wait");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        actionPopup = new ActionPopup(this);
    }

    // A tool button: the popup selects the view, and MainTabClickListener opens the tapped tool.
    public static void handleClick(MainActivity activity, View view) {
        activity.actionPopup.show(view, new MainTabClickListener(activity));
    }

    public static void handleMenuClick(MainActivity activity, View view) {
        handleClick(activity, view);
    }

    // Runs the default back handling, bypassing this class's override
    public static void continueAfterAd(MainActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        if (actionPopup != null) {
            actionPopup.show(null, new ActivityTapCallback(this));
        } else {
            super.onBackPressed();
        }
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
