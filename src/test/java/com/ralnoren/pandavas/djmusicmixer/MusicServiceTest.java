/*
 * Checks the foreground music service and the controls in its notification. setUp registers a.mp3
 * and b.mp3, opens the player screen from the home screen and taps the first song. It then takes
 * the service start that tap queued and runs it through a ServiceController, so every test begins
 * with a playing and the service started. The notification's content view is inflated into plain
 * views, so its song name and control icon can be read and its buttons clicked to send their
 * broadcasts. Results are checked against the static MusicPlayer and the screen's footer.
 */
package com.ralnoren.pandavas.djmusicmixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnoren.pandavas.djmusicmixer.service.MusicService;

import app.audio.player.MusicPlayer;
import app.playlist.MusicPlayFragment;
import app.ui.MusicPlayPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {
    private MusicPlayActivity activity;
    private ServiceController<MusicService> controller;

    @Before
    public void setUp() throws Exception {
        Home.resetPlayer();
        // Every source lasts 5000 ms and needs no preparation time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        FakeMediaStore store = FakeMediaStore.install();
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        store.addAudio(new File(music, "a.mp3"), new byte[64], "First", "Singer", 5000);
        store.addAudio(new File(music, "b.mp3"), new byte[64], "First", "Singer", 5000);
        Intent player = Home.open(2, main -> main.binding.musicPlayButton, MusicPlayActivity.class);
        activity = Robolectric.buildActivity(MusicPlayActivity.class, player).setup().visible().get();
        idleFor(500);
        // The service is taken only after the tap, because the tap is what asks for it.
        tapFirstSong();
        controller = startService();
    }

    private static void idleFor(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void tapFirstSong() {
        activity.binding.content.firstTab.performClick();
        idleFor(1000);
        MusicPlayPagerAdapter pages = (MusicPlayPagerAdapter) activity.binding.content.viewPager.getAdapter();
        // Home.row gives the view of row 0, which is a.mp3.
        Home.row(((MusicPlayFragment) pages.fragments.get(0)).listBinding.list, 0).performClick();
        idleFor(200);
    }

    // The service the activity asked for, run as the system would.
    private ServiceController<MusicService> startService() {
        Intent started = shadowOf(activity).getNextStartedService();
        // Checks that the queued start is for MusicService before running it.
        assertEquals(MusicService.class.getName(), started.getComponent().getClassName());
        // startCommand passes flags 0 and start id 1, as a first start.
        return Robolectric.buildService(MusicService.class, started).create().startCommand(0, 1);
    }

    // The foreground notification's view as the system shows it (plain views, no app theme).
    private View shown() {
        Context system = activity.getApplicationContext();
        // Inflated afresh on each call from the last foreground notification, so it shows whatever
        // the service posted most recently.
        return shadowOf(controller.get()).getLastForegroundNotification().contentView.apply(system, new FrameLayout(system));
    }

    private String shownSong() {
        return ((TextView) shown().findViewById(R.id.songName)).getText().toString();
    }

    private int shownControl() {
        // Gives the resource id of the drawable on the play/pause control.
        return shadowOf(((ImageView) shown().findViewById(R.id.musicControl)).getDrawable()).getCreatedFromResId();
    }

    // A tap on one of the notification's buttons, which sends its broadcast.
    private void tap(int button) {
        shown().findViewById(button).performClick();
        // The 200 ms idle lets the broadcast be delivered and handled before anything is checked.
        idleFor(200);
    }

    @Test
    public void playingSongShowsInTheForegroundNotification() {
        assertFalse(shadowOf(controller.get()).isForegroundStopped());
        assertEquals("a.mp3", shownSong());
        // npause is shown while a song plays; nplay replaces it once paused.
        assertEquals(R.drawable.npause, shownControl());
    }

    @Test
    public void nextAndPreviousPlayTheQueue() {
        tap(R.id.nextSong);
        // Next moves the queue from a to b, and both the notification and the footer follow.
        assertTrue(MusicPlayer.currentPath.endsWith("b.mp3"));
        assertTrue(MusicPlayer.mediaPlayer.isPlaying());
        assertEquals("b.mp3", shownSong());
        assertEquals("b.mp3", activity.binding.footer.songName.getText().toString());
        tap(R.id.previousSong);
        assertEquals("a.mp3", shownSong());
    }

    @Test
    public void controlPausesAndResumes() {
        // A second start of the running service still handles each tap once
        controller.startCommand(0, 2);
        tap(R.id.musicControl);
        assertFalse(MusicPlayer.mediaPlayer.isPlaying());
        assertEquals(R.drawable.nplay, shownControl());
        tap(R.id.musicControl);
        assertTrue(MusicPlayer.mediaPlayer.isPlaying());
        assertEquals(R.drawable.npause, shownControl());
    }

    @Test
    public void stopEndsPlayerAndServiceAndTheNextSongStartsItAgain() {
        // The player throws on calls its state refuses, as a real one does
        shadowOf(MusicPlayer.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        tap(R.id.btnclose);
        assertFalse(MusicPlayer.mediaPlayer.isPlaying());
        // Close stops the player and has the service stop itself; destroy then finishes it as the
        // system would.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The stopped service's notification stays gone while the player is used from the screen
        activity.binding.footer.playButton.performClick();
        assertTrue(MusicPlayer.mediaPlayer.isPlaying());
        // Playing from the footer after the stop must not bring back the notification, so the
        // manager holds none.
        assertEquals(0, shadowOf(notifications).size());
        // A new tap queues a fresh service start, which startService runs and whose notification
        // shows a.mp3 again.
        tapFirstSong();
        assertTrue(MusicPlayer.mediaPlayer.isPlaying());
        controller = startService();
        assertEquals("a.mp3", shownSong());
    }
}
