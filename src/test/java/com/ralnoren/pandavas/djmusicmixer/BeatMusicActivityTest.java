/*
 * Exercises the beat pad screen under Robolectric with a MediaRecorder shadow that creates its
 * output file. The recording timer's listener and the activity are instrumented, so their clock
 * reads follow the looper. setUp installs a fake media store with a 20-frame MP3 under the music
 * folder and creates the recording folder, and each test reaches the screen through the home
 * screen's beat button. Tests cover sample banks on the SoundPool, pad image swaps, picking a
 * track through the music picker with play and pause, recording with its timer, the confirmation
 * dialog when leaving during a recording, and the ad popup.
 */
package com.ralnoren.pandavas.djmusicmixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import app.audio.codec.AudioFileTest;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadow.api.Shadow;

/**
 * The DeviceRecorder shadow below replaces the stock one for every MediaRecorder in these tests.
 */
@RunWith(RobolectricTestRunner.class)
// Instrumented so that the timer's System.currentTimeMillis reads the looper's clock.
@Config(shadows = BeatMusicActivityTest.DeviceRecorder.class,
        instrumentedPackages = {"app.listeners.RecordClickListener", "com.ralnoren.pandavas.djmusicmixer.BeatMusicActivity"})
public class BeatMusicActivityTest {
    /** The device's MediaRecorder opens its output path in prepare(); the host's writes nothing. */
    @Implements(MediaRecorder.class)
    public static class DeviceRecorder extends ShadowMediaRecorder {
        /**
         * Creates an empty file at the output path before the stock shadow moves its state on.
         * Without this, file.exists checks after a recording would fail on the host.
         */
        @Implementation
        @Override
        protected void prepare() {
            try {
                new RandomAccessFile(getOutputPath(), "rw").close();
            } catch (IOException e) {
                // The override declares no checked exceptions, so a failure to create the file is
                // rethrown unchecked.
                throw new IllegalStateException(e);
            }
            super.prepare();
        }
    }

    private FakeMediaStore store;
    // The path the song is registered under in the fake store, and the file the picker result
    // names.
    private File song;

    @Before
    public void setUp() throws Exception {
        store = FakeMediaStore.install();
        song = new File(Environment.getExternalStorageDirectory(), "Music/a.mp3");
        // The MP3 is written to a.tmp, and its bytes are registered under the Music/a.mp3 path.
        store.addAudio(song, Files.readAllBytes(AudioFileTest.writeMp3(
                new File(Environment.getExternalStorageDirectory(), "a.tmp"), 20).toPath()), "Album", "Artist", 5000);
        // The start screen's button creates the app folders before home opens.
        new File(StartScreen.recordingDir).mkdirs();
    }

    /** Home screen, the beat button, the ad popup, then the beat pads as the started intent. */
    private ActivityController<BeatMusicActivity> openFromHome() throws InterruptedException {
        // Home.open returns the intent the home screen starts for the beat button.
        Intent next = Home.open(1, main -> main.binding.beatMusicButton, BeatMusicActivity.class);
        return Robolectric.buildActivity(BeatMusicActivity.class, next).setup();
    }

    // A press and release at the view's origin, with no move, counts as one tap on the pad.
    private static void tap(View pad) {
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    // Returns the resource id the drawable was inflated from, so images compare by resource id.
    private static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void padsPlayTheSampleOfTheSelectedBank() throws Exception {
        BeatMusicActivity beat = openFromHome().get();
        ShadowSoundPool pool = shadowOf(beat.soundPool);
        tap(beat.binding.img3);
        assertTrue(pool.wasResourcePlayed(R.raw.a15));
        beat.binding.include.switchButton.performClick();
        // Clearing the played set makes the assertFalse below check only the taps made after the
        // switch.
        pool.clearPlayed();
        tap(beat.binding.img3);
        tap(beat.binding.img12);
        assertTrue(pool.wasResourcePlayed(R.raw.a3));
        assertTrue(pool.wasResourcePlayed(R.raw.a12));
        assertFalse(pool.wasResourcePlayed(R.raw.a15));
    }

    @Test
    public void toggleSwapsPadImages() throws Exception {
        BeatMusicActivity beat = openFromHome().get();
        // The bank switch button is shown on this screen.
        assertEquals(View.VISIBLE, beat.binding.include.switchButton.getVisibility());
        assertEquals(R.drawable.bt_1, image(beat.binding.img1));
        assertEquals(R.drawable.bt_4, image(beat.binding.img4));
        beat.binding.include.switchButton.performClick();
        assertEquals(R.drawable.bt_4, image(beat.binding.img1));
        assertEquals(R.drawable.bt_1, image(beat.binding.img4));
        // Each press of the switch swaps the pad images and the switch's own icon; a second press
        // restores both.
        assertEquals(R.drawable.a_b_button_new, image(beat.binding.include.switchButton));
        beat.binding.include.switchButton.performClick();
        assertEquals(R.drawable.bt_1, image(beat.binding.img1));
        assertEquals(R.drawable.a_b_button, image(beat.binding.include.switchButton));
    }

    @Test
    public void pickedTrackPlaysAndPauses() throws Exception {
        ActivityController<BeatMusicActivity> controller = openFromHome();
        BeatMusicActivity beat = controller.get();
        beat.binding.musicControl.performClick();
        // Pressing play before any track is chosen only shows a toast.
        assertEquals("First Select Music", ShadowToast.getTextOfLatestToast());
        beat.binding.musicList.performClick();
        Intent pick = shadowOf(beat).getNextStartedActivityForResult().intent;
        assertEquals(MusicPlayActivity.class.getName(), pick.getComponent().getClassName());
        // The getresult extra asks the picker to return the chosen path instead of playing it.
        assertTrue(pick.getBooleanExtra("getresult", false));
        // The host's player learns the track under the URI the app opens it by.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(beat, FileProvider.getUriForFile(beat, beat.getPackageName(), song)),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The picker's result carries the path under mpath; the activity shows that path and
        // starts playing at once.
        shadowOf(beat).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("mpath", song.getPath()));
        assertEquals(song.getPath(), beat.binding.musicName.getText().toString());
        assertTrue(beat.player.isPlaying());
        assertEquals(R.drawable.pause, image(beat.binding.musicControl));
        beat.binding.musicControl.performClick();
        assertFalse(beat.player.isPlaying());
        assertEquals(R.drawable.play, image(beat.binding.musicControl));
        // Leaving the screen pauses the track and shows the play icon again.
        beat.binding.musicControl.performClick();
        // Pausing the activity pauses the track and sets the play icon.
        controller.pause();
        assertFalse(beat.player.isPlaying());
        assertEquals(R.drawable.play, image(beat.binding.musicControl));
        // A second pick replaces the first track: one plays, not both.
        MediaPlayer first = beat.player;
        controller.resume();
        beat.binding.musicList.performClick();
        shadowOf(beat).receiveResult(shadowOf(beat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("mpath", song.getPath()));
        assertTrue(beat.player.isPlaying());
        // The first player has been released and sits in END, so only the new one plays.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void recordWritesAFileAndCountsTime() throws Exception {
        BeatMusicActivity beat = openFromHome().get();
        beat.binding.startRecording.performClick();
        File file = beat.outputFile;
        // The recording goes into the recording folder created in setUp.
        assertEquals(new File(StartScreen.recordingDir), file.getParentFile());
        assertTrue(beat.recording);
        assertEquals(View.VISIBLE, beat.binding.timerText.getVisibility());
        // 3.5 s of looper time shows 00:03, whole seconds only, since the instrumented timer reads
        // the looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("00:03", beat.binding.timerText.getText().toString());
        // A second press stops the recording; the file is then registered with the store and the
        // timer text resets to 00:00.
        beat.binding.startRecording.performClick();
        assertFalse(beat.recording);
        assertTrue(file.exists());
        assertEquals(1, store.count(file.getAbsolutePath()));
        assertEquals("00:00", beat.binding.timerText.getText().toString());
    }

    @Test
    public void backWhileRecordingAsksFirst() throws Exception {
        // The same scenario runs twice, first answering yes, then no, each time on a fresh
        // activity.
        for (boolean yes : new boolean[]{true, false}) {
            ActivityController<BeatMusicActivity> controller = openFromHome();
            BeatMusicActivity beat = controller.get();
            beat.binding.startRecording.performClick();
            File file = beat.outputFile;
            beat.binding.include.backButton.performClick();
            // Back during a recording opens the activity's own dialog instead of leaving.
            assertSame(beat.backDialog, ShadowDialog.getLatestDialog());
            assertTrue(beat.backDialog.isShowing());
            assertFalse(beat.isFinishing());
            // Yes deletes the recording, no keeps it; both leave, and the recording ends.
            (yes ? beat.backDialogBinding.rightImage : beat.backDialogBinding.leftImage).performClick();
            assertTrue(beat.isFinishing());
            assertEquals(!yes, file.exists());
            // Tearing down the activity must release the recorder and remove the pending timer
            // callback, whichever answer was given.
            controller.pause().stop().destroy();
            assertEquals(ShadowMediaRecorder.STATE_RELEASED, ((ShadowMediaRecorder) Shadow.extract(beat.recorder)).getState());
            assertFalse(beat.handler.hasCallbacks(beat.timerTask));
            // The kept recording joins the media library.
            assertEquals(yes ? 0 : 1, store.count(file.getAbsolutePath()));
        }
    }

    @Test
    public void backGoesThroughTheAdPopup() throws Exception {
        BeatMusicActivity beat = openFromHome().get();
        beat.binding.include.backButton.performClick();
        assertTrue(beat.actionPopup.isShowing());
        assertFalse(beat.isFinishing());
        // Back shows the ad popup first; the activity finishes only after 2 s of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(beat.isFinishing());
    }
}
