package com.ralnoren.pandavas.djmusicmixer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import app.ads.ActionPopup;
import app.base.BaseActivity;
import app.listeners.ActionClickListener2;
import app.listeners.CreationCompletionListener;
import app.listeners.CreationPageChangeListener;
import app.listeners.MultiActionClickListener2;
import app.listeners.PlayPauseFavouriteListener;
import app.listeners.PlaybackProgressThread;
import app.listeners.PlaylistActionListener;
import app.listeners.PreviousSongListener;
import app.listeners.ResultClickListener;
import app.listeners.SaveClickListener;
import app.listeners.SeekBarListener;
import app.listeners.ShareClickListener;
import app.listeners.TabClickListener;
import app.listeners.TabResetClickListener;
import app.listeners.TaskRunnable;
import app.model.MusicItem;
import app.playlist.CreationFragment;
import app.ui.CreationPagerAdapter;
import app.ui.binding.ActivityCreationBinding;
import app.ui.binding.DeleteDialogBinding;

import com.dalsabex.rapid.views.RapidConstraintLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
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
    public volatile PlaybackProgressThread progressThread;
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
        // One player for the screen, reused for every song through reset.
        mediaPlayer = new MediaPlayer();
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Please Wait");
        loadingDialog.setCancelable(false);
        deleteDialog = new Dialog(this);
        deleteBinding = DeleteDialogBinding.inflate(getLayoutInflater());
        deleteDialog.setContentView((RapidConstraintLayout) deleteBinding.root);
        deleteDialog.setCancelable(false);
        actionPopup = new ActionPopup(this);
        binding.toolbar.backButton.setOnClickListener(new SaveClickListener(this, 1));
        binding.djTab.setOnClickListener(new MultiActionClickListener2(this, 1));
        binding.ringtoneTab.setOnClickListener(new TabResetClickListener(this, 0));
        binding.beatTab.setOnClickListener(new TabClickListener(this, 0));
        binding.viewPager.registerOnPageChangeCallback(new CreationPageChangeListener(this));
        binding.playButton.setOnClickListener(new PlayPauseFavouriteListener(this, 0));
        binding.previousButton.setOnClickListener(new PreviousSongListener(this, 0));
        binding.nextButton.setOnClickListener(new PlaylistActionListener(this, 1));
        binding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        mediaPlayer.setOnCompletionListener(new CreationCompletionListener(this));
        ((ImageView) deleteBinding.yesButton).setOnClickListener(new ShareClickListener(this, 0));
        ((ImageView) deleteBinding.noButton).setOnClickListener(new ActionClickListener2(this, 0));
        // The first tab shows selected to match the pager's first page.
        selectTab(0);
        // The three folders are read off the UI thread; TaskRunnable then builds the tabs.
        loadingDialog.show();
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                listFiles(StartScreen.mixDir, djFiles);
                listFiles(StartScreen.trimDir, ringtoneFiles);
                listFiles(StartScreen.recordingDir, beatFiles);
                // Posted only after all three lists are filled, so the tabs are built from
                // complete lists.
                runOnUiThread(new TaskRunnable(CreationActivity.this, 1));
            }
        });
    }

    /**
     * Adds the files of folder dir to list, each with its length as mm:ss (00:00 when the player
     * cannot open it).
     */
    public final void listFiles(String dir, List<MusicItem> list) {
        File[] files = new File(dir).listFiles();
        // null when the folder is missing or cannot be read; the list then stays as it was.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!file.isFile()) {
                continue;
            }
            // A throwaway player only to read the length; it is released whether or not the file
            // opened.
            MediaPlayer player = new MediaPlayer();
            int duration = 0;
            try {
                player.setDataSource(file.getAbsolutePath());
                // prepare blocks until the file is read; this method runs on the loader thread
                // from onCreate.
                player.prepare();
                duration = player.getDuration();
            } catch (Exception e) {
                e.printStackTrace();
            }
            player.release();
            list.add(new MusicItem(file.getAbsolutePath(), formatTime(duration)));
        }
    }

    /**
     * Plays currentSongPath from its start and follows it on the seek bar.
     */
    public final void playCurrentSong() {
        try {
            // reset first: setDataSource is only allowed on an idle player, and this one may hold
            // the previous song.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(currentSongPath);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Cannot play this file", Toast.LENGTH_SHORT).show();
            // On failure no progress thread starts and the button keeps its icon.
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
        // Minutes are not wrapped into hours: 3725000 ms gives "62:05".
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
        // selectedItem must not be null, since its path is read below.
        int tab = binding.viewPager.getCurrentItem();
        CreationFragment fragment = tab == 0 ? djFragment : tab == 1 ? ringtoneFragment : beatFragment;
        // The fragment may not exist yet; then only the player state below is updated.
        if (fragment != null) {
            fragment.removeSong(selectedItem);
        }
        // The deleted file was the selected one: the player stops and no song is selected.
        if (selectedItem.path.equals(currentSongPath)) {
            // reset rather than stop, so playCurrentSong can set a new source on it.
            mediaPlayer.reset();
            binding.playButton.setImageResource(R.drawable.play0);
            // Empty again means no song is selected, as before any row was tapped.
            currentSongPath = "";
        }
    }

    // Runs the default back handling, bypassing this class's override
    public static void onPopupAction(CreationActivity activity) {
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

    @Override
    public final void onDestroy() {
        // Leaving the screen stops the file; PlaybackProgressThread ends with it.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        super.onDestroy();
    }
}
