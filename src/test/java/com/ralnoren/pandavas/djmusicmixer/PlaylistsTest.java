/*
 * Runs the row menus "Add to Playlist", "Details", "Delete", "Share" and "Play Next" on the
 * player's song tab and on the album/artist screen. The checks cover the dialogs, toasts, files on
 * disk, the fake media store and the static MediaLibrary.playlists and MusicPlayer queue.
 * open(true) reaches the player through the home screen, and open(false) only runs a home scan
 * again, to see what the library holds after a new scan. screen clicks a named row in a tab,
 * builds the AlbumArtistsActiity it started, waits for its song list and checks that the media
 * players created meanwhile have ended. The intent that opened that screen is kept in opened so
 * that its result can be handed back to the player.
 */
package com.ralnoren.pandavas.djmusicmixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.player.MediaLibrary;
import app.audio.player.MusicPlayer;
import app.model.SongItem;
import app.playlist.MusicPlayFragment;
import app.ui.MusicPlayPagerAdapter;
import app.ui.PlaylistAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/** The song menu, the playlist dialogs and the album/artist screen, reached from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {
    private final File music = new File(Environment.getExternalStorageDirectory(), "Music");
    private final File a = new File(music, "a.mp3"), b = new File(music, "b.mp3"), c = new File(music, "c.mp3");
    private FakeMediaStore store;
    private MusicPlayActivity activity;
    private Intent opened;

    @Before
    public void setUp() throws Exception {
        // As MusicPlayActivityTest: the player's state is static, and it opens FileProvider URIs
        Home.resetPlayer();
        // Every source lasts 5000 ms with no preparation delay; two songs therefore total ten
        // seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        store = FakeMediaStore.install();
        store.addAudio(a, new byte[64], "First", "Singer", 5000);
        store.addAudio(b, new byte[64], "First", "Singer", 5000);
        store.addAudio(c, new byte[64], "Second", "Band", 5000);
    }

    private static void idle(int ms) throws InterruptedException {
        // The 20 ms of real sleep gives background threads time to run before the looper clock is
        // advanced, so idle(0) in a loop polls about every 20 ms.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // A home screen and its scan; then, when asked, the music player through its button.
    private void open(boolean player) throws InterruptedException {
        if (!player) {
            // The count is the number of files registered in setUp.
            Home.scanned(3);
        } else {
            Intent next = Home.open(3, main -> main.binding.musicPlayButton, MusicPlayActivity.class);
            activity = Robolectric.buildActivity(MusicPlayActivity.class, next).setup().visible().get();
            idle(500);
        }
    }

    private MusicPlayFragment page(TextView tab, int page) throws InterruptedException {
        tab.performClick();
        idle(1000);
        // The fragment index equals the tab's page: 0 songs, 2 artists, 3 playlists.
        MusicPlayFragment fragment = (MusicPlayFragment) ((MusicPlayPagerAdapter) activity.binding.content.viewPager.getAdapter()).fragments.get(page);
        Home.laidOut(fragment.listBinding.list);
        return fragment;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // Taps a row's more button, then the menu item with that title.
    private static void menu(RecyclerView list, int position, String title) {
        Home.row(list, position).findViewById(R.id.moreImg).performClick();
        // The row's more button opened this popup, so it is the latest one.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the click listener for each item whose title matches; an unknown title does
        // nothing and the test fails later.
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (item.getTitle().toString().equals(title)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
            }
        }
    }

    private RecyclerView songs() throws InterruptedException {
        return page(activity.binding.content.firstTab, 0).listBinding.list;
    }

    @Test
    public void newPlaylistKeepsTheSongAfterANewScan() throws Exception {
        open(true);
        // Row 1 is b.mp3.
        menu(songs(), 1, "Add to Playlist");
        assertTrue(activity.playlistDialog.isShowing());
        activity.playlistBinding.newPlaylistText.performClick();
        activity.newPlaylistBinding.editText.setText("Road");
        activity.newPlaylistBinding.okButton.performClick();
        assertEquals("Item save in playlist", ShadowToast.getTextOfLatestToast());
        // After OK neither the chooser nor the new-playlist dialog is still showing.
        assertFalse(activity.playlistDialog.isShowing() || activity.newPlaylistDialog.isShowing());
        // The fourth tab lists playlists, and the "Road" screen shows only b.
        AlbumArtistsActiity road = screen(activity.binding.content.fourthTab, 3, "Road");
        assertEquals("1 Songs", road.binding.songCount.getText().toString());
        assertEquals("b.mp3", text(Home.row(road.binding.recyclerView, 0), R.id.songName));
        // A new scan must keep "Road" with b, compared as a SongItem built from its path alone.
        open(false);
        assertEquals(Collections.singletonList(new SongItem(b.getAbsolutePath(), null, null)), MediaLibrary.playlists.get("Road"));
    }

    @Test
    public void addingTwiceSaysAlreadySaved() throws Exception {
        open(true);
        menu(songs(), 1, "Add to Playlist");
        activity.playlistBinding.newPlaylistText.performClick();
        activity.newPlaylistBinding.editText.setText("Road");
        activity.newPlaylistBinding.okButton.performClick();
        menu(songs(), 1, "Add to Playlist");
        // The chooser's list is laid out so its rows exist; clicking "Road" tries to add b a
        // second time.
        RecyclerView names = Home.laidOut(activity.playlistBinding.playlistRecycler);
        for (int i = 0; i < names.getAdapter().getItemCount(); i++) {
            if (text(Home.row(names, i), R.id.newPlayList).equals("Road")) {
                Home.row(names, i).findViewById(R.id.newPlayList).performClick();
            }
        }
        assertEquals("Already Saved in This Playlist", ShadowToast.getTextOfLatestToast());
        // The duplicate add is refused, so the list keeps one song.
        assertEquals(1, MediaLibrary.playlists.get("Road").size());
        // A new playlist under the same name adds to it and keeps its song
        menu(songs(), 0, "Add to Playlist");
        activity.playlistBinding.newPlaylistText.performClick();
        activity.newPlaylistBinding.editText.setText("Road");
        activity.newPlaylistBinding.okButton.performClick();
        // a joins the existing "Road" list instead of replacing it: 1 + 1 = 2.
        assertEquals(2, MediaLibrary.playlists.get("Road").size());
    }

    @Test
    public void detailsShowNameSizeDateAndFolder() throws Exception {
        open(true);
        menu(songs(), 0, "Details");
        assertTrue(activity.detailsDialog.isShowing());
        assertEquals("Name : a.mp3", activity.detailsBinding.filename.getText().toString());
        // The 64 bytes registered in setUp are shown as "64.0 B".
        assertEquals("Size : 64.0 B", activity.detailsBinding.size.getText().toString());
        // Day, month without a leading zero, year and 24-hour time in the US locale, taken from
        // the file's modification time.
        String date = new SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.US).format(new Date(a.lastModified()));
        assertEquals("Modified : " + date, activity.detailsBinding.modified.getText().toString());
        assertEquals("Location : " + a.getAbsolutePath(), activity.detailsBinding.location.getText().toString());
    }

    @Test
    public void deleteRemovesTheFileAndOnlyItsRow() throws Exception {
        open(true);
        menu(songs(), 1, "Delete");
        // The delete confirm is the latest dialog shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.yesImg).performClick();
        assertEquals("File Delete Successfully.", ShadowToast.getTextOfLatestToast());
        assertFalse(b.exists());
        // Deleting removes both the file on disk and its store entry.
        assertEquals(0, store.count(b.getAbsolutePath()));
        RecyclerView songs = songs();
        assertEquals(2, songs.getAdapter().getItemCount());
        // Only b's row goes, so c moves up to position 1.
        assertEquals("c.mp3", text(Home.row(songs, 1), R.id.name));
        // Each artist's screen keeps its remaining songs, and none lists the deleted one
        AlbumArtistsActiity singer = artist("Singer");
        assertEquals("1 Songs", singer.binding.songCount.getText().toString());
        assertEquals("a.mp3", text(Home.row(singer.binding.recyclerView, 0), R.id.songName));
        AlbumArtistsActiity band = artist("Band");
        assertEquals("1 Songs", band.binding.songCount.getText().toString());
        assertEquals("c.mp3", text(Home.row(band.binding.recyclerView, 0), R.id.songName));
    }

    @Test
    public void deleteOnAPlaylistScreenLeavesThePlaylistForGood() throws Exception {
        open(true);
        menu(songs(), 1, "Add to Playlist");
        activity.playlistBinding.newPlaylistText.performClick();
        activity.newPlaylistBinding.editText.setText("Road");
        activity.newPlaylistBinding.okButton.performClick();
        AlbumArtistsActiity road = screen(activity.binding.content.fourthTab, 3, "Road");
        menu(road.binding.recyclerView, 0, "Delete");
        assertFalse(b.exists());
        open(false);
        // After a new scan "Road" is still present but empty, so the deleted song is gone from it
        // for good.
        assertEquals(Collections.emptyList(), MediaLibrary.playlists.get("Road"));
    }

    @Test
    public void shareHandsOutTheFilesContentUri() throws Exception {
        open(true);
        menu(songs(), 2, "Share");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is the FileProvider URI with the package name as authority.
        assertEquals(FileProvider.getUriForFile(activity, activity.getPackageName(), c), uri);
        assertEquals("content", uri.getScheme());
    }

    // The album/artist screen of the row with that name, in the tab's list.
    private AlbumArtistsActiity screen(TextView tab, int page, String name) throws Exception {
        RecyclerView list = page(tab, page).listBinding.list;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(Home.row(list, i), R.id.name).equals(name)) {
                Home.row(list, i).performClick();
            }
        }
        // Kept in a field so artistRowPlaysTheSongAndBackLeaves can return the screen's result
        // against it.
        opened = shadowOf(activity).getNextStartedActivity();
        // Copy-on-write lets the create listener add players from any thread while the loop below
        // reads the list.
        List<MediaPlayer> measuring = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> measuring.add(player));
        AlbumArtistsActiity screen = Robolectric.buildActivity(AlbumArtistsActiity.class, opened).setup().visible().get();
        // Up to 250 polls of about 20 ms each, until the screen's song list is ready.
        for (int i = 0; i < 250 && screen.songListAdapter == null; i++) {
            idle(0);
        }
        // The players that measured the songs' durations are released once done
        assertFalse(measuring.isEmpty());
        for (MediaPlayer player : measuring) {
            // END is the shadow's state after release.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
        Home.laidOut(screen.binding.recyclerView);
        return screen;
    }

    private AlbumArtistsActiity artist(String name) throws Exception {
        return screen(activity.binding.content.thirdTab, 2, name);
    }

    @Test
    public void artistScreenListsItsSongsWithCountAndTime() throws Exception {
        open(true);
        AlbumArtistsActiity screen = artist("Singer");
        assertEquals("Singer", screen.binding.toolbarTitle.getText().toString());
        assertEquals("2 Songs", screen.binding.songCount.getText().toString());
        // Two songs of 5000 ms each total ten seconds, shown as 00:00:10.
        assertEquals("00:00:10", screen.binding.totalDuration.getText().toString());
        assertEquals("a.mp3", text(Home.row(screen.binding.recyclerView, 0), R.id.songName));
        assertEquals("b.mp3", text(Home.row(screen.binding.recyclerView, 1), R.id.songName));
    }

    @Test
    public void artistScreenMenuActsOnItsOwnSong() throws Exception {
        open(true);
        AlbumArtistsActiity screen = artist("Band");
        RecyclerView list = screen.binding.recyclerView;
        menu(list, 0, "Details");
        // The menu acts on the screen's own row, c.mp3, not on the player's list.
        assertEquals("Name : c.mp3", screen.itemBinding.filename.getText().toString());
        menu(list, 0, "Share");
        assertEquals(FileProvider.getUriForFile(screen, screen.getPackageName(), c),
                shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM));
        menu(list, 0, "Add to Playlist");
        screen.playlistBinding.newPlaylistText.performClick();
        assertTrue(screen.newPlaylistDialog.isShowing());
        screen.newPlaylistBinding.editText.setText("Road");
        screen.newPlaylistBinding.okButton.performClick();
        assertEquals(Collections.singletonList(new SongItem(c.getAbsolutePath(), null, null)), MediaLibrary.playlists.get("Road"));
        // The screen's playlist chooser lists the new playlist too
        assertTrue(((PlaylistAdapter) screen.playlistBinding.playlistRecycler.getAdapter()).names.contains("Road"));
        // A new playlist under the same name on another screen keeps that song
        AlbumArtistsActiity singer = artist("Singer");
        menu(singer.binding.recyclerView, 0, "Add to Playlist");
        singer.playlistBinding.newPlaylistText.performClick();
        singer.newPlaylistBinding.editText.setText("Road");
        singer.newPlaylistBinding.okButton.performClick();
        // b is added to "Road" alongside c, giving two songs.
        assertEquals(2, MediaLibrary.playlists.get("Road").size());
    }

    @Test
    public void playNextOnAnArtistScreenWaitsForAPlayingSong() throws Exception {
        open(true);
        menu(artist("Band").binding.recyclerView, 0, "Play Next");
        // With nothing playing the item only shows a toast and the queue stays empty.
        assertEquals("First Play Song.", ShadowToast.getTextOfLatestToast());
        assertTrue(MusicPlayer.playlist.isEmpty());
        Home.row(songs(), 0).performClick();
        idle(200);
        // The index a holds in the queue once it plays; Play Next must put c right after it.
        int playing = activity.musicPlayer.currentIndex;
        menu(artist("Band").binding.recyclerView, 0, "Play Next");
        assertEquals("Play After Current Song.", ShadowToast.getTextOfLatestToast());
        assertEquals(a.getAbsolutePath(), MusicPlayer.playlist.get(playing).path);
        assertEquals(c.getAbsolutePath(), MusicPlayer.playlist.get(playing + 1).path);
    }

    @Test
    public void artistRowPlaysTheSongAndBackLeaves() throws Exception {
        open(true);
        AlbumArtistsActiity screen = artist("Band");
        Home.row(screen.binding.recyclerView, 0).performClick();
        assertTrue(screen.isFinishing());
        // Hands the screen's result back to the player as the system would; the player then plays
        // c.
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        idle(200);
        assertEquals(c.getAbsolutePath(), MusicPlayer.currentPath);
        AlbumArtistsActiity other = artist("Singer");
        other.binding.backButton.performClick();
        // The back button finishes the artist screen.
        assertTrue(other.isFinishing());
    }
}
