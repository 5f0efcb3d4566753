/*
 * Robolectric tests of the home screen: its media scan and what its buttons start. openHome builds
 * the activity and polls until the loading dialog has been shown and then dismissed, failing after
 * 250 rounds. The scan test seeds the fake store and a stale list entry, then checks the song list
 * and the shared library collections. The other tests check that each tool button and the exit
 * button act only after the ad popup's two seconds.
 */
package com.ralnoren.pandavas.djmusicmixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import app.audio.player.MediaLibrary;
import app.audio.player.MusicPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Builds a path under the external storage's Music folder.
     */
    private static File music(String name) {
        return new File(Environment.getExternalStorageDirectory(), "Music/" + name);
    }

    // Opens the home screen and waits for its scan: the loading dialog shown, then dismissed.
    private static MainActivity openHome() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The dialog must have been shown at least once, since it is also not showing before
            // the scan begins.
            if (ShadowDialog.getShownDialogs().contains(main.loadingDialog) && !main.loadingDialog.isShowing()) {
                return main;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the scan did not finish");
    }

    @Test
    public void scanListsTheAudioFilesOfOneSecondOrMore() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        // Durations: a.mp3 125000 ms, short.mp3 999 ms, b.wav 1000 ms with null album and artist,
        // c.ogg 5000 ms.
        store.addAudio(music("a.mp3"), new byte[16], "Album", "Artist", 125000);
        store.addAudio(music("short.mp3"), new byte[16], "Album", "Artist", 999);
        store.addAudio(music("b.wav"), new byte[16], null, null, 1000);
        store.addAudio(music("c.ogg"), new byte[16], "Album", "Artist", 5000);
        // An entry left in the static list must be gone after the scan.
        MainActivity.musicItems.add(new app.model.MusicItem("stale.mp3", "00:01"));

        openHome();
        // Only a.mp3 and b.wav are expected: short.mp3 falls under one second, and c.ogg is not
        // listed even at 5000 ms.
        assertEquals(2, MainActivity.musicItems.size());
        assertEquals(music("a.mp3").getPath(), MainActivity.musicItems.get(0).path);
        // 125000 ms is 125 s, which is 2 minutes and 5 seconds, shown as "02:05".
        assertEquals("02:05", MainActivity.musicItems.get(0).duration);
        assertEquals(music("b.wav").getPath(), MainActivity.musicItems.get(1).path);
        assertEquals(2, MediaLibrary.recordings.size());
        // One item is expected under "Unknown", matching the single listed file that was added
        // with a null artist.
        assertEquals(1, MediaLibrary.playlistsByFolder.get("artist").get("Unknown").size());
        assertTrue(MediaLibrary.playlists.containsKey("Favourite"));
        // Month names are indexed from zero, so "Dec" is at 11.
        assertEquals(11, MusicPlayer.monthNames.indexOf("Dec"));
    }

    @Test
    public void eachToolButtonOpensItsToolAfterThePopup() throws Exception {
        MainActivity main = openHome();
        View[] buttons = {main.binding.ringtoneButton, main.binding.musicListButton, main.binding.djMixerButton,
                main.binding.beatMusicButton, main.binding.musicPlayButton, main.binding.creationButton};
        Class<?>[] tools = {RingtoneTuneActivity.class, MusicListActivity.class, DJMixerActivity.class,
                BeatMusicActivity.class, MusicPlayActivity.class, CreationActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            // Each tap shows the popup first; the tool's activity starts only once two seconds of
            // looper time have passed.
            assertTrue(main.actionPopup.isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(tools[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // The button is not left selected after its tool starts.
            assertFalse(buttons[i].isSelected());
        }
    }

    @Test
    public void exitGoesThroughThePopupThenLeaves() throws Exception {
        MainActivity main = openHome();
        // Exit also goes through the popup and finishes only after two seconds.
        main.binding.exitButton.performClick();
        assertTrue(main.actionPopup.isShowing());
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(main.isFinishing());
    }
}
