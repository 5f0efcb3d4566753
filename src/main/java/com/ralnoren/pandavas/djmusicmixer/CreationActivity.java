package com.ralnoren.pandavas.djmusicmixer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Toast;

import app.ads.ActionPopup;
import app.base.BaseActivity;
import app.listeners.PlaybackProgressThread;
import app.listeners.ResultClickListener;
import app.model.MusicItem;
import app.playlist.CreationFragment;
import app.ui.CreationPagerAdapter;
import app.ui.binding.ActivityCreationBinding;
import app.ui.binding.DeleteDialogBinding;

import com.dalsabex.rapid.views.RapidConstraintLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The files the app made, in three tabs (DJ mixes, ringtones and trims, beat recordings), with a
 * player bar for the selected one.
 */
public class CreationActivity extends BaseActivity {
    public ActivityCreationBinding binding;
    public Context context;
    public MediaPlayer mediaPlayer;
    // The playing file; empty until a row is tapped.
    public String currentSongPath = "";
    // The playing file's position in songs, the list of the tab it was tapped in.
    public int currentIndex;
    public List<MusicItem> songs = new ArrayList<>();
    public PlaybackProgressThread progressThread;
    // Where PlaybackProgressThread last saw the player, in ms.
    public int currentPosition;
    public CreationPagerAdapter pagerAdapter;
    public CreationFragment djFragment, ringtoneFragment, beatFragment;
    public ArrayList<MusicItem> djFiles = new ArrayList<>(), ringtoneFiles = new ArrayList<>(), beatFiles = new ArrayList<>();
    public ProgressDialog loadingDialog;
    public Dialog deleteDialog;
    public DeleteDialogBinding deleteBinding;
    // The row whose delete icon was tapped.
    public MusicItem selectedItem;
    public ActionPopup actionPopup;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        mediaPlayer = new MediaPlayer();
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Please Wait");
        loadingDialog.setCancelable(false);
        deleteDialog = new Dialog(this);
        deleteBinding = DeleteDialogBinding.inflate(getLayoutInflater());
        deleteDialog.setContentView((RapidConstraintLayout) deleteBinding.root);
        deleteDialog.setCancelable(false);
        actionPopup = new ActionPopup(this);
    }

    /**
     * Plays currentSongPath from its start and follows it on the seek bar.
     */
    public final void playCurrentSong() {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(currentSongPath);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Cannot play this file", Toast.LENGTH_SHORT).show();
            return;
        }
        // PlaybackProgressThread ends once the position reaches the duration, so a new song starts
        // it again from zero.
        currentPosition = 0;
        binding.playButton.setImageResource(R.drawable.pause0);
        progressThread = new PlaybackProgressThread(this);
        progressThread.start();
    }

    // Formats milliseconds as mm:ss, for example 125000 as "02:05".
    @SuppressLint("DefaultLocale")
    public final String formatTime(int ms) {
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(ms), TimeUnit.MILLISECONDS.toSeconds(ms) % 60);
    }

    // Highlights tab 0 (DJ mixes), 1 (ringtones) or 2 (beats).
    public final void selectTab(int tab) {
        binding.djTab.setSelected(tab == 0);
        binding.ringtoneTab.setSelected(tab == 1);
        binding.beatTab.setSelected(tab == 2);
    }

    /**
     * Takes the deleted selectedItem off the list of the tab that shows it.
     */
    public final void onFileDeleted() {
        int tab = binding.viewPager.getCurrentItem();
        CreationFragment fragment = tab == 0 ? djFragment : tab == 1 ? ringtoneFragment : beatFragment;
        if (fragment != null) {
            fragment.removeSong(selectedItem);
        }
    }

    // Runs the default back handling, bypassing this class's override
    public static void handlePopupAction(CreationActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        if (actionPopup != null) {
            actionPopup.show(null, new ResultClickListener(this));
        } else {
            super.onBackPressed();
        }
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
