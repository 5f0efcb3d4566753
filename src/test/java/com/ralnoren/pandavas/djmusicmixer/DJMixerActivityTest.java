/*
 * Robolectric tests of the DJ mixer screen, reached from home with two 60-second songs in the fake
 * media store. pick stands in for the music-player picker: it checks the request the deck's load
 * button starts, then answers it with the chosen path under "mpath". playA loads deck A and starts
 * it. The tests cover deck loading and playback, loops and hot cues measured on the shadow
 * player's position, the panel tabs, recording into the mix folder (including a recorder whose
 * prepare throws), the volumes set by the faders, and the back popup.
 */
package com.ralnoren.pandavas.djmusicmixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.playlist.MusicPlayFragment;
import app.ui.MusicPlayPagerAdapter;
import app.ui.binding.MixerBinding;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DJMixerActivityTest {
    private FakeMediaStore store;
    private File songA, songB;
    private DJMixerActivity dj;
    private MixerBinding controls;

    /**
     * Advances the main looper's fake clock; the loop and cue tests read player positions that
     * move with this clock.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // Home with two songs, its DJ mixer button, then the ad popup's flow: the mixer.
    private void openFromHome() throws Exception {
        // Each test installs its own store here instead of in a @Before method.
        store = FakeMediaStore.install();
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        songA = new File(music, "a.mp3");
        songB = new File(music, "b.mp3");
        // The 64 zero bytes only give each file content; the 60000 ms duration is also registered
        // with the shadow player so the decks can load the paths.
        store.addAudio(songA, new byte[64], "Album", "Artist", 60000);
        store.addAudio(songB, new byte[64], "Album", "Artist", 60000);
        // The home scan must list both songs before the DJ mixer button is tapped.
        Intent next = Home.open(2, main -> main.binding.djMixerButton, DJMixerActivity.class);
        dj = Robolectric.buildActivity(DJMixerActivity.class, next).setup().get();
        controls = dj.binding.controls;
    }

    // A deck's load button opens the music player as a picker, whose result carries "mpath".
    private void pick(View loadButton, File song) {
        loadButton.performClick();
        // The request must target MusicPlayActivity with "getresult" set, before an OK result
        // carrying the path is fed back.
        ShadowActivity.IntentForResult request = shadowOf(dj).getNextStartedActivityForResult();
        assertEquals(MusicPlayActivity.class.getName(), request.intent.getComponent().getClassName());
        assertTrue(request.intent.getBooleanExtra("getresult", false));
        shadowOf(dj).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("mpath", song.getAbsolutePath()));
    }

    // Deck A loaded with song a, playing from its start.
    private void playA() throws Exception {
        openFromHome();
        pick(controls.deckAArt, songA);
        controls.deckAPlayIcon.performClick();
    }

    @Test
    public void eachDeckLoadsItsPickedTrackAndPlaysAndPausesIt() throws Exception {
        openFromHome();
        // Deck A's own request opens the music player as a picker; the row tapped there is the result.
        Home.resetPlayer();
        controls.deckAArt.performClick();
        ShadowActivity.IntentForResult request = shadowOf(dj).getNextStartedActivityForResult();
        MusicPlayActivity picker = Robolectric.buildActivity(MusicPlayActivity.class, request.intent).setup().visible().get();
        idle(1000);
        RecyclerView songs = ((MusicPlayFragment) ((MusicPlayPagerAdapter) picker.binding.content.viewPager.getAdapter()).fragments.get(0)).listBinding.list;
        // Tapping the picker's first row sets its result, which is then forwarded to the mixer
        // unchanged.
        Home.row(songs, 0).performClick();
        shadowOf(dj).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        pick(controls.deckBArt, songB);
        assertEquals("a.mp3", controls.deckATitle.getText().toString());
        assertEquals("b.mp3", controls.deckBTitle.getText().toString());
        // Deck B's player is given the picked file's path as its data source.
        assertEquals(DataSource.toDataSource(songB.getAbsolutePath()), shadowOf(dj.playerB).getDataSource());

        // Each deck's play icon toggles only its own player.
        controls.deckAPlayIcon.performClick();
        assertTrue(dj.playerA.isPlaying());
        assertFalse(dj.playerB.isPlaying());
        controls.deckBPlayIcon.performClick();
        assertTrue(dj.playerB.isPlaying());
        controls.deckAPlayIcon.performClick();
        controls.deckBPlayIcon.performClick();
        assertFalse(dj.playerA.isPlaying());
        assertFalse(dj.playerB.isPlaying());
    }

    @Test
    public void loopOnDeckASeeksBackByItsLengthOnEachTickUntilStopped() throws Exception {
        playA();
        idle(1500);
        // The loop button at child index 2 is the one this test calls oneSecond.
        View oneSecond = dj.loopsA.getChildAt(2);
        oneSecond.performClick();
        assertTrue(oneSecond.isSelected());
        for (int tick = 0; tick < 3; tick++) {
            // On each 1000 ms tick the position stays at 1500: a second of play is undone by a
            // seek back of the loop's length.
            idle(1000);
            assertEquals(1500, dj.playerA.getCurrentPosition());
        }
        // Choosing another loop child deselects the first, and after another second the position
        // moves on from 1500 to 2500.
        dj.loopsA.getChildAt(3).performClick();
        assertFalse(oneSecond.isSelected());
        idle(1000);
        assertEquals(2500, dj.playerA.getCurrentPosition());
    }

    @Test
    public void hotCueJumpsBackToItsPositionAndClearingEmptiesThePad() throws Exception {
        playA();
        idle(1200);
        dj.labelsA[0].performClick();
        // The pad stores the position at the moment it was tapped, 1200 ms into the song.
        assertEquals(1200, (int) dj.cueTimesA[0]);
        assertTrue(dj.labelsA[0].isSelected());
        idle(2000);
        dj.labelsA[0].performClick();
        // idle runs the posted seek without moving the clock, so the position is exactly the cue's
        // 1200 ms.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1200, dj.playerA.getCurrentPosition());

        // Cue-edit mode shows the clear icons of set cues only.
        controls.deckAHotCueText.performClick();
        assertEquals(View.VISIBLE, dj.imagesA[0].getVisibility());
        assertEquals(View.GONE, dj.imagesA[1].getVisibility());
        // Clearing a cue sets its time to 0, deselects its pad and hides its clear icon.
        dj.imagesA[0].performClick();
        assertEquals(0, (int) dj.cueTimesA[0]);
        assertFalse(dj.labelsA[0].isSelected());
        assertEquals(View.GONE, dj.imagesA[0].getVisibility());
    }

    @Test
    public void panelTabsShowTheirPanels() throws Exception {
        openFromHome();
        // Browse and effects each replace the panel shown; sampler shows alongside deck A's panel,
        // and a second tap on it hides it.
        controls.browseIcon.performClick();
        assertEquals(View.VISIBLE, controls.libraryPanel.getVisibility());
        assertEquals(View.GONE, controls.deckAPanel.getVisibility());
        controls.effectIcon.performClick();
        assertEquals(View.VISIBLE, controls.effectsPanel.getVisibility());
        assertEquals(View.GONE, controls.libraryPanel.getVisibility());
        controls.samplerIcon.performClick();
        assertEquals(View.VISIBLE, controls.samplerPanel.getVisibility());
        assertEquals(View.GONE, controls.effectsPanel.getVisibility());
        assertEquals(View.VISIBLE, controls.deckAPanel.getVisibility());
        assertTrue(controls.samplerIcon.isSelected());
        controls.samplerIcon.performClick();
        assertEquals(View.GONE, controls.samplerPanel.getVisibility());
        assertFalse(controls.samplerIcon.isSelected());
    }

    @Test
    public void recordingMakesAFileInTheMixFolder() throws Exception {
        openFromHome();
        // The first press starts a recorder and the second press stops it.
        controls.recordIcon.performClick();
        assertNotNull(dj.recorder);
        File file = dj.recordFile;
        controls.recordIcon.performClick();
        assertEquals(new File(StartScreen.mixDir), file.getParentFile());
        assertTrue(file.isFile());
        // Exactly one media-store row is expected for the recorded file.
        assertEquals(1, store.count(file.getAbsolutePath()));
    }

    /** A recorder the device refuses, as when another app holds the microphone. */
    @Implements(MediaRecorder.class)
    public static class RefusedRecorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void prepare() {
            throw new IllegalStateException("microphone in use");
        }
    }

    @Test
    @Config(shadows = RefusedRecorder.class)
    public void recordingThatCannotStartLeavesNoFile() throws Exception {
        openFromHome();
        controls.recordIcon.performClick();
        // When prepare throws, the activity keeps no recorder, and the path it chose holds no
        // file.
        assertNull(dj.recorder);
        assertFalse(dj.recordFile.exists());
    }

    @Test
    public void crossfaderAndDeckFadersSetTheDecksVolumes() throws Exception {
        openFromHome();
        pick(controls.deckAArt, songA);
        pick(controls.deckBArt, songB);
        // With the crossfader at 75 and deck B's fader at 50, both players are expected at a left
        // volume of 0.5.
        controls.crossfaderBar.setProgress(75);
        controls.deckBFaderBar.setProgress(50);
        assertEquals(0.5f, shadowOf(dj.playerA).getLeftVolume(), 0.01f);
        assertEquals(0.5f, shadowOf(dj.playerB).getLeftVolume(), 0.01f);
    }

    @Test
    public void backGoesThroughTheAdPopup() throws Exception {
        openFromHome();
        dj.binding.header.backButton.performClick();
        // Back shows the action popup, and the activity only finishes once two seconds have
        // passed.
        assertTrue(dj.actionPopup.isShowing());
        assertFalse(dj.isFinishing());
        idle(2000);
        assertTrue(dj.isFinishing());
    }
}
