/*
 * Shows the songs of one album, artist or playlist chosen through the intent's "title" and "name"
 * extras, and lets a song be added to a playlist. onCreate inflates the layout, sets the header
 * icon and starts an AlbumTrackLoader on a background thread. It then builds the playlist,
 * new-playlist and item dialogs and hands this activity to each listener it wires up. The public
 * fields hold the views, dialogs and songs for those collaborators. onItemSelected is the playlist
 * adapter's callback: it appends currentSong to the picked playlist in MediaLibrary and saves all
 * playlists.
 */
package com.ralnoren.pandavas.djmusicmixer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.Transition;
import android.widget.Toast;

import app.listeners.AlbumTrackLoader;
import app.listeners.MenuClickListener;
import app.listeners.NavClickListener;
import app.listeners.PlaylistSaveClickListener;
import app.listeners.RecordClickListener;

import app.ui.AlbumArtistsAdapter;
import app.ui.PlaylistAdapter;

import app.ui.binding.ActivityAlbumArtistsBinding;
import app.ui.binding.CreatePlaylistDialogBinding;
import app.ui.binding.InfoDialogBinding;
import app.ui.binding.PlaylistDialogBinding;

import app.base.BaseActivity;

import app.model.SongItem;

import app.audio.player.MediaLibrary;
import app.audio.player.MusicPlayer;
import app.audio.player.PlaylistStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AlbumArtistsActiity
    extends BaseActivity implements PlaylistAdapter.PlaylistSelectListener {

  public ActivityAlbumArtistsBinding binding;
  public List<SongItem> songs = new ArrayList<>();
  public AlbumArtistsActiity activity;
  public String title, name;
  public int counter;
  public AlbumArtistsAdapter songListAdapter;
  public PlaylistAdapter playlistAdapter;
  public MusicPlayer musicPlayer;
  public ProgressDialog progressDialog;
  public Dialog playlistDialog, newPlaylistDialog, itemDialog;
  public PlaylistDialogBinding playlistBinding;
  public CreatePlaylistDialogBinding newPlaylistBinding;
  public InfoDialogBinding itemBinding;
  public SongItem currentSong;

  @SuppressLint("SetTextI18n")
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityAlbumArtistsBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());


    activity = this;
    musicPlayer = new MusicPlayer(activity).getInstance();
    // The MediaPlayer is static, so one created earlier is kept and a new one is made only when
    // none exists.
    if (MusicPlayer.mediaPlayer == null) {
      MusicPlayer.mediaPlayer = new MediaPlayer();
    }

    // With both cancel options off, neither back nor an outside tap closes the spinner; it stays
    // until code dismisses it.
    progressDialog = new ProgressDialog(activity);
    progressDialog.setMessage("Please Wait");
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setCancelable(false);

    title = getIntent().getStringExtra("title");
    name = getIntent().getStringExtra("name");

    int imgId;
    // title is dereferenced first, so a missing "title" extra throws NullPointerException; name is
    // only checked when title is neither "album" nor "artist". For example, title "playlist" with
    // name "Favourite" gives favorite_icon, and any unmatched name gives user_icon.
    if (title.equals("album")) {
      imgId = R.drawable.music_album_icon;
    } else if (title.equals("artist")) {
      imgId = R.drawable.artist;
    } else if (name.equals("Recent Play")) {
      imgId = R.drawable.recent_play_icon;
    } else if (name.equals("My Song")) {
      imgId = R.drawable.my_song_icon;
    } else if (name.equals("Favourite")) {
      imgId = R.drawable.favorite_icon;
    } else {
      imgId = R.drawable.user_icon;
    }

    binding.icon.setImageResource(imgId);
    Transition fade = new Fade();
    fade.excludeTarget(getWindow().getDecorView().findViewById(R.id.action_bar_container), false);
    fade.excludeTarget(android.R.id.statusBarBackground, false);
    fade.excludeTarget(android.R.id.navigationBarBackground, false);

    // Entering uses no transition; the fade only plays as this activity's exit.
    getWindow().setEnterTransition(null);
    getWindow().setExitTransition(fade);

    // Tracks load on a background thread so onCreate is not blocked. The loader may finish before
    // or after the dialogs below exist. The executor's thread ends once the load is done.
    ExecutorService loader = Executors.newSingleThreadExecutor();
    loader.execute(new AlbumTrackLoader(this));
    loader.shutdown();

    // Outside taps are ignored, but setCancelable is left on, so back still closes this dialog,
    // unlike the new-playlist dialog below.
    playlistDialog = new Dialog(activity);
    playlistBinding = PlaylistDialogBinding.inflate(getLayoutInflater());
    playlistDialog.setContentView(playlistBinding.rootLayout);
    playlistDialog.setCanceledOnTouchOutside(false);
    playlistDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    // The adapter gets a snapshot of the playlist names taken now; a playlist created here
    // refreshes it.
    playlistAdapter =
            new PlaylistAdapter(activity, new ArrayList<>(MediaLibrary.playlists.keySet()), this);
    playlistBinding.playlistRecycler.setAdapter(playlistAdapter);

    playlistBinding.newPlaylistText.
            setOnClickListener
                    (new RecordClickListener(this, 0));

    // Cancelable is off as well, so back and outside taps do not close this dialog.
    newPlaylistDialog = new Dialog(activity);
    newPlaylistBinding = CreatePlaylistDialogBinding.inflate(getLayoutInflater());
    newPlaylistDialog.setContentView(newPlaylistBinding.root);
    newPlaylistDialog.setCancelable(false);
    newPlaylistDialog.setCanceledOnTouchOutside(false);
    newPlaylistDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    newPlaylistBinding.okButton.
            setOnClickListener
                    (new PlaylistSaveClickListener(this, 0));

    newPlaylistBinding.cancelButton.
            setOnClickListener(new NavClickListener(this, 0));

    itemDialog = new Dialog(activity);
    itemBinding = InfoDialogBinding.inflate(getLayoutInflater());
    itemDialog.setContentView(itemBinding.root);
    itemDialog.setCanceledOnTouchOutside(false);
    itemDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    binding.backButton.setOnClickListener(new MenuClickListener(this, 0));
  }

  @Override
  public void onItemSelected(String playlistName) {
    // An unknown name returns null and starts an empty list, which the put below then registers
    // under that name.
    List<SongItem> selectedSongs = MediaLibrary.playlists.get(playlistName);
    if (selectedSongs == null) {
      selectedSongs = new ArrayList<>();
    }

    // contains relies on SongItem equality, so adding the same song twice only shows the "Already
    // Saved" toast and writes nothing. For instance, picking "Party" again after a successful add
    // leaves it unchanged.
    if (!selectedSongs.contains(currentSong)) {
      selectedSongs.add(currentSong);
      MediaLibrary.playlists.put(playlistName, selectedSongs);
      // The whole playlists map is persisted on every add, not just the changed list.
      PlaylistStorage.savePlaylists(activity, MediaLibrary.playlists);
      Toast.makeText(activity, "Item save in playlist", Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(activity, "Already Saved in This Playlist", Toast.LENGTH_SHORT).show();
    }

    // The dialog closes in both branches.
    playlistDialog.dismiss();
  }
}
