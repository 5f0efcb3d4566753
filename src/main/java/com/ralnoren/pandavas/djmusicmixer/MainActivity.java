package com.ralnoren.pandavas.djmusicmixer;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.ads.ActionPopup;
import app.base.BaseActivity;
import app.listeners.ActivityTapCallback;
import app.listeners.DJMixerSeekClickListener;
import app.listeners.DjMixerClickListener;
import app.listeners.MainTabClickListener;
import app.listeners.MediaScanTask;
import app.listeners.PermissionCheckListener;
import app.listeners.RingtoneOffClickListener;
import app.listeners.RingtoneOnClickListener;
import app.listeners.SpeakClickListener;
import app.audio.player.MusicPlayer;
import app.model.MusicItem;
import app.ui.binding.ActivityMainBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * The home screen: one button for each tool, each opened through the ad popup.
 */
public class MainActivity extends BaseActivity {
    /**
     * The device's audio files, filled by MediaScanTask. The music list shows this list itself, so
     * its positions index it.
     */
    public static List<MusicItem> musicItems = new ArrayList<>();
    /**
     * Set in onCreate; the tool buttons' listeners get this activity when built.
     */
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
        // setCancelable(false) also blocks the back key, so this dialog stays until code dismisses
        // it.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Please Wait");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        actionPopup = new ActionPopup(this);
        binding.ringtoneButton.setOnClickListener(new RingtoneOnClickListener(this, 0));
        binding.musicListButton.setOnClickListener(new RingtoneOffClickListener(this, 0));
        binding.musicPlayButton.setOnClickListener(new SpeakClickListener(this, 0));
        binding.djMixerButton.setOnClickListener(new DjMixerClickListener(this, 1));
        binding.beatMusicButton.setOnClickListener(new DJMixerSeekClickListener(this, 1));
        binding.creationButton.setOnClickListener(new DjMixerClickListener(this, 1));
        binding.exitButton.setOnClickListener(new PermissionCheckListener(this, 1));
        // The songs' details give the month as its index in this list, plus one.
        if (MusicPlayer.monthNames.isEmpty()) {
            MusicPlayer.monthNames.addAll(Arrays.asList("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"));
        }
        // The scan does not clear this list itself, so a new home screen starts it empty.
        musicItems.clear();
        // The scan runs off the UI thread. Each home screen gets its own new single-thread
        // executor.
        Executors.newSingleThreadExecutor().execute(new MediaScanTask(this));
    }

    // A tool button: the popup selects the view, and MainTabClickListener opens the tapped tool.
    public static void handleClick(MainActivity activity, View view) {
        activity.actionPopup.show(view, new MainTabClickListener(activity));
    }

    // Runs the default back handling, bypassing this class's override
    public static void onPopupAction(MainActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // Back goes through the popup first. The default back handling runs directly only when no
        // popup exists.
        if (actionPopup != null) {
            actionPopup.show(null, new ActivityTapCallback(this));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The static onPopupAction cannot call super.onBackPressed itself, so this private method does
     * it.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
