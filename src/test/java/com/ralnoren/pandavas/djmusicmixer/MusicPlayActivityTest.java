/*
 * Drives the music player screen under Robolectric against three fake audio files in a fake media
 * store: a and b share album "First" and artist "Singer", and c has album "Second" and artist
 * "Band". Each test reaches the screen from the home screen through open, then taps tabs, rows and
 * footer buttons, advancing the main looper's clock so that posted work and animations run. What
 * plays is read from the static MusicPlayer and its shadow's data source. That source is compared
 * with the FileProvider content URI of the expected file.
 */
package com.ralnoren.pandavas.djmusicmixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoren.pandavas.djmusicmixer.service.MusicService;
import com.ralnoren.pandavas.djmusicmixer.view.slideup.SlidingUpPanelLayout;

import app.audio.player.MediaLibrary;
import app.audio.player.MusicPlayer;
import app.model.SongItem;
import app.playlist.MusicPlayFragment;
import app.ui.MusicPlayPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayActivityTest {
    private final File music = new File(Environment.getExternalStorageDirectory(), "Music");
    /**
     * The songs tab lists these as a, b, c, so position 1 is b.mp3 and position 2 is c.mp3 in the
     * tests below.
     */
    private final File a = new File(music, "a.mp3"), b = new File(music, "b.mp3"), c = new File(music, "c.mp3");
    private MusicPlayActivity activity;

    @Before
    public void setUp() throws Exception {
        Home.resetPlayer();
        // The player opens the files through the FileProvider's content URIs
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        FakeMediaStore store = FakeMediaStore.install();
        // Each file gets 64 zero bytes and a 5000 ms duration in the store.
        store.addAudio(a, new byte[64], "First", "Singer", 5000);
        store.addAudio(b, new byte[64], "First", "Singer", 5000);
        store.addAudio(c, new byte[64], "Second", "Band", 5000);
    }

    private static void idleFor(int ms) {
        // Advances the paused main looper's clock by ms and runs every task due by then, in place
        // of real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // Home screen, its scan, the music player button and the ad popup.
    private void open(boolean pick) throws InterruptedException {
        // The count passed is the number of files registered in setUp, as in the other test
        // classes (2 files with 2, 1 with 1).
        Intent next = Home.open(3, main -> main.binding.musicPlayButton, MusicPlayActivity.class);
        if (pick) {
            // This extra puts the screen in pick mode, where a tapped song ends the screen with
            // its path instead of playing, as pickModeReturnsThePath checks.
            next.putExtra("getresult", true);
        }
        // setup() runs create, start and resume, and visible() attaches the window so views can be
        // clicked; the 500 ms idle lets the screen's posted work finish.
        activity = Robolectric.buildActivity(MusicPlayActivity.class, next).setup().visible().get();
        idleFor(500);
    }

    // The tab's list, laid out after its tab was tapped.
    private RecyclerView tab(TextView tabView, int page) {
        tabView.performClick();
        idleFor(1000);
        // The page index matches the tab: 0 songs, 1 albums, 2 artists.
        MusicPlayPagerAdapter pages = (MusicPlayPagerAdapter) activity.binding.content.viewPager.getAdapter();
        // The list is laid out here because findViewHolderForAdapterPosition returns null for rows
        // that were never bound.
        return Home.laidOut(((MusicPlayFragment) pages.fragments.get(page)).listBinding.list);
    }

    private static String name(RecyclerView list, int position) {
        // Throws a NullPointerException if the row at that position isn't laid out.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name)).getText().toString();
    }

    private void tapSong(int position) {
        // Songs are always tapped from the first tab, so the position indexes the a, b, c order.
        tab(activity.binding.content.firstTab, 0).findViewHolderForAdapterPosition(position).itemView.performClick();
        idleFor(200);
    }

    private DataSource playing() {
        return shadowOf(MusicPlayer.mediaPlayer).getDataSource();
    }

    private DataSource source(File file) {
        // The expected source is built from the FileProvider URI, matching how the player opens
        // files, so a plain file-path source would not compare equal.
        return DataSource.toDataSource(activity, FileProvider.getUriForFile(activity, activity.getPackageName(), file));
    }

    @Test
    public void tabsListSongsAlbumsAndArtists() throws Exception {
        open(false);
        assertTrue(activity.binding.content.firstTab.isSelected());
        RecyclerView songs = tab(activity.binding.content.firstTab, 0);
        assertEquals(3, songs.getAdapter().getItemCount());
        assertEquals("b.mp3", name(songs, 1));
        RecyclerView albums = tab(activity.binding.content.secondTab, 1);
        assertTrue(activity.binding.content.secondTab.isSelected());
        assertEquals(2, albums.getAdapter().getItemCount());
        // Album order isn't fixed, so either row may hold "First"; there are two albums because a
        // and b share one.
        assertTrue(name(albums, 0).equals("First") || name(albums, 1).equals("First"));
        RecyclerView artists = tab(activity.binding.content.thirdTab, 2);
        assertEquals(2, artists.getAdapter().getItemCount());
        assertTrue(name(artists, 0).equals("Band") || name(artists, 1).equals("Band"));
    }

    @Test
    public void tapPlaysTheSongAndStartsTheServiceOnce() throws Exception {
        open(false);
        tapSong(1);
        assertEquals(source(b), playing());
        assertTrue(MusicPlayer.mediaPlayer.isPlaying());
        assertEquals("b.mp3", activity.binding.footer.miniSongName.getText().toString());
        // getNextStartedService removes the start it returns, so the null check after the second
        // tap shows that the second tap started no service.
        assertEquals(MusicService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        tapSong(2);
        assertEquals(source(c), playing());
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void controlsActOnThePlayer() throws Exception {
        open(false);
        tapSong(0);
        // From a, next moves to b and previous moves back to a.
        activity.binding.footer.nextButton.performClick();
        assertEquals(source(b), playing());
        activity.binding.footer.previousButton.performClick();
        assertEquals(source(a), playing());
        // The song is already playing, so the play button pauses it, and the mini play button
        // resumes it.
        activity.binding.footer.playButton.performClick();
        assertFalse(MusicPlayer.mediaPlayer.isPlaying());
        activity.binding.footer.miniPlayButton.performClick();
        assertTrue(MusicPlayer.mediaPlayer.isPlaying());
        // Repeat toggles looping: the first click sets it and the second clears it.
        activity.binding.footer.repeatButton.performClick();
        assertTrue(MusicPlayer.mediaPlayer.isLooping());
        activity.binding.footer.repeatButton.performClick();
        assertFalse(MusicPlayer.mediaPlayer.isLooping());
    }

    @Test
    public void completionPlaysTheNextSong() throws Exception {
        open(false);
        tapSong(0);
        // 6000 ms is past a's 5000 ms duration, so completion fires and the queue moves on to b.
        idleFor(6000);
        assertEquals(source(b), playing());
        assertEquals("b.mp3", activity.binding.footer.songName.getText().toString());
    }

    @Test
    public void favouriteAddsAndRemovesTheSong() throws Exception {
        open(false);
        tapSong(2);
        SongItem song = new SongItem(c.getAbsolutePath(), null, null);
        // The favourite button toggles: the first click adds c to "Favourite" and the second
        // removes it.
        activity.binding.footer.favouriteButton.performClick();
        assertTrue(MediaLibrary.playlists.get("Favourite").contains(song));
        activity.binding.footer.favouriteButton.performClick();
        assertFalse(MediaLibrary.playlists.get("Favourite").contains(song));
    }

    @Test
    public void panelExpandsAndCollapses() throws Exception {
        open(false);
        assertEquals(View.VISIBLE, activity.binding.footer.miniPlayer.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.footer.expandedControls.getVisibility());
        activity.binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        // The 2000 ms lets the slide finish before the visibilities of the mini player and the
        // expanded controls are read.
        idleFor(2000);
        assertEquals(View.GONE, activity.binding.footer.miniPlayer.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.footer.expandedControls.getVisibility());
        activity.binding.footer.collapseButton.performClick();
        idleFor(2000);
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, activity.binding.slidingPanel.getPanelState());
        assertEquals(View.VISIBLE, activity.binding.footer.miniPlayer.getVisibility());
    }

    @Test
    public void reopenedScreenShowsThePlayingSongAndNewPlaylists() throws Exception {
        open(false);
        tapSong(1);
        // A second screen is built without the pick extra while b still plays; its footer must
        // show the song from the static player.
        ActivityController<MusicPlayActivity> reopened = Robolectric.buildActivity(MusicPlayActivity.class).setup();
        activity = reopened.get();
        assertEquals("b.mp3", activity.binding.footer.songName.getText().toString());
        // getCreatedFromResId gives the drawable the button shows, here the pause icon because b
        // is playing.
        assertEquals(R.drawable.pause, shadowOf(activity.binding.footer.playButton.getDrawable()).getCreatedFromResId());
        // A playlist made on another screen meanwhile is in the chooser once this one is back.
        int playlists = activity.playlistAdapter.getItemCount();
        // The playlist is added between pause and resume, so the count can only rise by one if
        // resuming refreshes the chooser.
        reopened.pause();
        MediaLibrary.playlists.put("Mine", new ArrayList<>());
        reopened.resume();
        assertEquals(playlists + 1, activity.playlistAdapter.getItemCount());
    }

    @Test
    public void pickModeReturnsThePath() throws Exception {
        open(true);
        tapSong(2);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(c.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra("mpath"));
        // No current path shows that pick mode returned the song without playing it.
        assertNull(MusicPlayer.currentPath);
    }

    @Test
    public void albumRowOpensItsSongs() throws Exception {
        open(false);
        RecyclerView albums = tab(activity.binding.content.secondTab, 1);
        // Clicks whichever row shows "First", since album order isn't fixed.
        albums.findViewHolderForAdapterPosition(name(albums, 0).equals("First") ? 0 : 1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("album", intent.getStringExtra("title"));
        assertEquals("First", intent.getStringExtra("name"));
        AlbumArtistsActiity album = Robolectric.buildActivity(AlbumArtistsActiity.class, intent).setup().get();
        // Polls up to 250 times with 20 ms sleeps (about five seconds), running main-looper tasks
        // until the album's song list is ready.
        for (int i = 0; i < 250 && album.songListAdapter == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, album.songListAdapter.getItemCount());
        // "First" holds a and b, and b comes second.
        assertEquals(b.getAbsolutePath(), album.songs.get(1).path);
    }

    @Test
    public void backLeavesThroughTheAdPopup() throws Exception {
        open(false);
        activity.binding.content.toolbar.backButton.performClick();
        // Back first shows the ad popup; the screen finishes only after 2000 ms of looper time.
        assertTrue(activity.actionPopup.isShowing());
        assertFalse(activity.isFinishing());
        idleFor(2000);
        assertTrue(activity.isFinishing());
    }
}
