package com.ralnoren.pandavas.djmusicmixer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.ads.ActionPopup;
import app.audio.player.MediaLibrary;
import app.audio.player.MusicPlayer;
import app.audio.player.PlaylistStorage;
import app.base.BaseActivity;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener2;
import app.listeners.DjMixerFadeListener;
import app.listeners.MultiActionClickListener;
import app.listeners.MultiActionClickListener2;
import app.listeners.MusicPlayMenuListener;
import app.listeners.MusicPlayPanelListener;
import app.listeners.PanelClickListener;
import app.listeners.PanelClickListener2;
import app.listeners.PlayPauseFavouriteListener;
import app.listeners.PlaylistActionListener;
import app.listeners.PlaylistResultCallback;
import app.listeners.PreviousSongListener;
import app.listeners.SaveClickListener;
import app.listeners.SaveRingtoneListener;
import app.listeners.ShareClickListener;
import app.listeners.TabClickListener;
import app.listeners.TabPageChangeListener;
import app.listeners.TabResetClickListener;
import app.model.SongItem;
import app.playlist.MusicPlayFragment;
import app.ui.MusicPlayPagerAdapter;
import app.ui.PlaylistAdapter;
import app.ui.binding.CreatePlaylistDialogBinding;
import app.ui.binding.InfoDialogBinding;
import app.ui.binding.PlaylistDialogBinding;
import app.ui.binding.SlidingPanelBinding;

import com.ralnoren.pandavas.djmusicmixer.service.MusicService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The music player: the library in four tabs over a sliding player panel. Opened with the
 * "getresult" extra it is a picker that returns the tapped song's path as "mpath".
 */
public class MusicPlayActivity extends BaseActivity implements PlaylistAdapter.PlaylistSelectListener, MusicPlayer.PlaybackListener {
    public SlidingPanelBinding binding;
    public MusicPlayActivity activity;
    public Context context;
    public MusicPlayer musicPlayer;
    // The shared MusicPlayer.mediaPlayer, so the repeat toggle reads and writes one player.
    public MediaPlayer mediaPlayer;
    public boolean pickMode;
    // The song the song menu acts on, e.g. the one added to a playlist.
    public SongItem currentSong;
    public Dialog playlistDialog, newPlaylistDialog, detailsDialog;
    public PlaylistDialogBinding playlistBinding;
    public CreatePlaylistDialogBinding newPlaylistBinding;
    public InfoDialogBinding detailsBinding;
    public PlaylistAdapter playlistAdapter;
    public ActionPopup actionPopup;
    /**
     * Registered as a field so it happens while the activity is built. AndroidX requires
     * registration before the activity is STARTED, and registering later throws.
     */
    public ActivityResultLauncher<Intent> launcher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PlaylistResultCallback(this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.sliding_panel, null, false);
        binding = SlidingPanelBinding.bind(root);
        setContentView(root);
        activity = this;
        context = this;
        // Without the extra this is the ordinary player (false).
        pickMode = getIntent().getBooleanExtra("getresult", false);
        // The player kept is the one getInstance returns, not the object built just for the call.
        musicPlayer = new MusicPlayer(this).getInstance();
        // The shared player is created only when none exists yet, so playback started elsewhere
        // keeps going.
        if (MusicPlayer.mediaPlayer == null) {
            MusicPlayer.mediaPlayer = new MediaPlayer();
        }
        mediaPlayer = MusicPlayer.mediaPlayer;
        // The player's reports reach this screen through the PlaybackListener methods below.
        musicPlayer.progressListener = this;
        playlistDialog = new Dialog(this);
        playlistBinding = PlaylistDialogBinding.inflate(getLayoutInflater());
        playlistDialog.setContentView(playlistBinding.rootLayout);
        // The names are copied now. onResume refreshes the adapter, so later playlists appear.
        playlistAdapter = new PlaylistAdapter(this, new ArrayList<>(MediaLibrary.playlists.keySet()), this);
        playlistBinding.playlistRecycler.setAdapter(playlistAdapter);
        playlistBinding.newPlaylistText.setOnClickListener(new SaveRingtoneListener(this, 2));
        newPlaylistDialog = new Dialog(this);
        newPlaylistBinding = CreatePlaylistDialogBinding.inflate(getLayoutInflater());
        newPlaylistDialog.setContentView(newPlaylistBinding.root);
        // Back and outside taps do not close this dialog; only code dismisses it.
        newPlaylistDialog.setCancelable(false);
        newPlaylistBinding.okButton.setOnClickListener(new PlaylistActionListener(this, 3));
        newPlaylistBinding.cancelButton.setOnClickListener(new PreviousSongListener(this, 2));
        detailsDialog = new Dialog(this);
        detailsBinding = InfoDialogBinding.inflate(getLayoutInflater());
        detailsDialog.setContentView(detailsBinding.root);
        actionPopup = new ActionPopup(this);

        // One page for each category the adapters switch on, in the order of the tabs.
        MusicPlayPagerAdapter pagerAdapter = new MusicPlayPagerAdapter(this);
        // Pages are added in this order, so page 0 is songs and page 3 is playlists.
        for (String category : new String[]{"song", "album", "artist", "playlist"}) {
            // null when the scan produced no map for this category.
            HashMap<String, List<SongItem>> songs = MediaLibrary.playlistsByFolder.get(category);
            if (songs == null) {
                // Nothing was scanned: an empty page, the song page with its empty list
                songs = new HashMap<>();
                if (category.equals("song")) {
                    songs.put(category, new ArrayList<>());
                }
            }
            // The fragment gets this category's map, or the empty one built above.
            pagerAdapter.addFragment(MusicPlayFragment.newInstance(category, songs));
        }
        binding.content.viewPager.setAdapter(pagerAdapter);
        // Tab state follows swipes here as well as taps on the tab views.
        binding.content.viewPager.registerOnPageChangeCallback(new TabPageChangeListener(this));
        binding.content.firstTab.setOnClickListener(new ShareClickListener(this, 2));
        binding.content.secondTab.setOnClickListener(new ActionClickListener2(this, 2));
        binding.content.thirdTab.setOnClickListener(new MultiActionClickListener(this, 1));
        binding.content.fourthTab.setOnClickListener(new PanelClickListener2(this, 1));
        binding.content.toolbar.backButton.setOnClickListener(new DjMixerFadeListener(this, 1));

        // The panel starts collapsed: the layout shows the mini player and hides the expanded views.
        binding.slidingPanel.addPanelSlideListener(new MusicPlayPanelListener(this));
        binding.footer.collapseButton.setOnClickListener(new PanelClickListener(this, 1));
        binding.footer.miniPlayButton.setOnClickListener(new MultiActionClickListener2(this, 3));
        binding.footer.playButton.setOnClickListener(new SaveClickListener(this, 3));
        binding.footer.previousButton.setOnClickListener(new TabClickListener(this, 2));
        binding.footer.nextButton.setOnClickListener(new TabResetClickListener(this, 2));
        binding.footer.repeatButton.setOnClickListener(new ActionClickListener(this, 1));
        binding.footer.favouriteButton.setOnClickListener(new PlayPauseFavouriteListener(this, 2));
        // A reopened screen shows the song the shared player already has.
        if (MusicPlayer.currentPath != null) {
            onSongChanged(MusicPlayer.currentPath);
            // Reads the shared player's state, so the play buttons match a song that is already
            // playing or paused.
            onPlayStateChanged(mediaPlayer.isPlaying());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A playlist made on another screen, such as the album/artist one, joins the chooser.
        playlistAdapter.refresh();
    }

    /**
     * Plays path with list as the queue. The queue is a copy, so adding to it leaves the library's
     * lists as they are.
     */
    public final void playSong(String path, List<SongItem> list) {
        // Read before the song starts, so it tells whether a song was current before this call.
        boolean first = MusicPlayer.currentPath == null;
        MusicPlayer.playlist = new ArrayList<>(list);
        musicPlayer.playSong(path);
        // The service keeps the playing song in a notification; started with the first song, and
        // again after the notification's close button stopped it (which clears currentPath).
        if (first) {
            // ContextCompat uses startForegroundService on API 26 and later and startService
            // below. A foreground-started service must call startForeground soon after, or the
            // system stops the app.
            ContextCompat.startForegroundService(this, new Intent(this, MusicService.class));
        }
    }

    /**
     * No separator is added, so label carries its own, e.g. ("Artist: ", "X") shows "Artist: X". A
     * null value shows as "null".
     */
    public final void setDetail(String label, String value, TextView view) {
        view.setText(label + value);
    }

    /**
     * Adds currentSong to the chosen playlist at most once, and saves the playlists when it did.
     */
    @Override
    public final void onItemSelected(String playlistName) {
        List<SongItem> songs = MediaLibrary.playlists.get(playlistName);
        // A name with no list yet gets a new one. It is not in the map until put below.
        if (songs == null) {
            songs = new ArrayList<>();
        }
        if (!songs.contains(currentSong)) {
            songs.add(currentSong);
            MediaLibrary.playlists.put(playlistName, songs);
            // Saved only when the list changed, so choosing a playlist that already has the song
            // writes nothing.
            PlaylistStorage.savePlaylists(context, MediaLibrary.playlists);
            Toast.makeText(context, "Item save in playlist", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Already Saved in This Playlist", Toast.LENGTH_SHORT).show();
        }
        // The chooser closes whether or not the song was added.
        playlistDialog.dismiss();
    }

    @Override
    public final void onSongChanged(String path) {
        // The last path segment, e.g. "/music/a.mp3" shows as "a.mp3".
        String name = new File(path).getName();
        binding.footer.miniSongName.setText(name);
        binding.footer.songName.setText(name);
        // With no "Favourite" list, no song counts as a favourite.
        List<SongItem> favourites = MediaLibrary.playlists.get("Favourite");
        // The probe item has only the path set; the rest are null.
        boolean favourite = favourites != null && favourites.contains(new SongItem(path, null, null));
        binding.footer.favouriteButton.setImageResource(favourite ? R.drawable.favorite : R.drawable.fav);
    }

    @Override
    public final void onDurationChanged(int duration, String durationText) {
        // Duration and position come in one unit, so the bar is full when position reaches
        // duration.
        binding.footer.seekBar.setMax(duration);
        binding.footer.totalTime.setText(durationText);
    }

    @Override
    public final void onPositionChanged(int position, String positionText) {
        binding.footer.seekBar.setProgress(position);
        binding.footer.currentTime.setText(positionText);
    }

    @Override
    public final void onPlayStateChanged(boolean isPlaying) {
        // The mini and expanded play buttons always show the same icon.
        int icon = isPlaying ? R.drawable.pause : R.drawable.play;
        binding.footer.playButton.setImageResource(icon);
        binding.footer.miniPlayButton.setImageResource(icon);
    }

    // Runs the default back handling, bypassing this class's override
    public static void onPopupAction(MusicPlayActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        if (actionPopup != null) {
            // Back goes through the popup first. The default back handling runs directly only when
            // no popup exists.
            actionPopup.show(null, new MusicPlayMenuListener(this));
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
