/*
 * Drives the audio trimmer screen end to end under Robolectric. A fake media store holds a
 * generated MP3, the home screen leads to the music list, and a tap on the first song starts the
 * trimmer with the song's path. Loading runs off the main thread, so tests poll until the trimmer
 * knows its last waveform pixel. The tests then cover loading and rotation, marker movement by
 * touch and keys, playback stopping at the end marker, cutting a selection into the trim folder
 * and registering it, error dialogs for unreadable files, and the ad popup before leaving.
 */
package com.ralnoren.pandavas.djmusicmixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import app.audio.codec.AudioFile;
import app.audio.codec.AudioFileTest;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AudioTrimmerActivityTest {
    // 192 frames of 1152 samples at 44100 Hz: about 5 s.
    private static final int FRAMES = 192;
    /**
     * Installed by openFromHome; tests count the entries it has registered for an output path.
     */
    private FakeMediaStore store;
    /**
     * Kept so the back test can press the list screen's own back button after the trimmer
     * finishes.
     */
    private MusicListActivity list;

    /**
     * Polls up to 250 times with 20 ms sleeps, about 5 s, idling the main looper each time so
     * results posted from background threads are delivered. It returns silently on timeout, which
     * leaves the next assertion to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void idleForAd() {
        // Advances the looper clock by 2 s, long enough in these tests for the step delayed behind
        // the ad popup to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    // Home, the music list button, then the first song of the list: its trimmer, loaded.
    private AudioTrimmerActivity openFromHome() throws Exception {
        store = FakeMediaStore.install();
        File song = new File(Environment.getExternalStorageDirectory(), "Music/a.mp3");
        // The song's folder may not exist on the host, and the MP3 writer needs it.
        song.getParentFile().mkdirs();
        store.addAudio(song, Files.readAllBytes(AudioFileTest.writeMp3(song, FRAMES).toPath()), "Album", "Artist", 5000);
        // Home.open returns the intent the home screen starts after the music list button is
        // pressed.
        Intent listed = Home.open(1, main -> main.binding.musicListButton, MusicListActivity.class);
        list = Robolectric.buildActivity(MusicListActivity.class, listed).setup().get();
        // Idling lets the list bind its rows before the first child view is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a.mp3", ((TextView) list.binding.list.getChildAt(0).findViewById(R.id.songName)).getText().toString());
        list.binding.list.getChildAt(0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(song.getAbsolutePath(), intent.getStringExtra("Path"));
        AudioTrimmerActivity trimmer = Robolectric.buildActivity(AudioTrimmerActivity.class, intent).setup().get();
        // maxPos stays 0 until loading has finished and the waveform is sized.
        waitFor(() -> trimmer.maxPos > 0);
        return trimmer;
    }

    /**
     * Writes a 5-frame MP3 under the given name in the cache folder, so only the name differs
     * between calls. Resetting the dialog shadow means the next call sees only its own dialog.
     */
    private static String openAndGetError(String name) throws Exception {
        File file = AudioFileTest.writeMp3(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), 5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioTrimmerActivity.class).putExtra("Path", file.getPath());
        Robolectric.buildActivity(AudioTrimmerActivity.class, intent).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog.reset();
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void tappedSongLoadsWithItsFrames() throws Exception {
        AudioTrimmerActivity trimmer = openFromHome();
        assertEquals(FRAMES, trimmer.waveformData.numFrames);
        assertEquals(FRAMES, trimmer.audioFile.getNumFrames());
        // A fresh load selects the whole file: the end marker sits on the waveform's last pixel.
        assertEquals(trimmer.binding.waveformView.maxPos(), trimmer.endPos);
        assertFalse(trimmer.progressDialog.isShowing());
        // A rotation keeps the loaded file: the waveform keeps its zoom and the start marker has focus.
        int zoom = trimmer.binding.waveformView.getZoomLevel();
        trimmer.onConfigurationChanged(trimmer.getResources().getConfiguration());
        // 600 ms of looper time lets the trimmer's delayed focus and layout steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(zoom, trimmer.binding.waveformView.getZoomLevel());
        assertTrue(trimmer.binding.startMarker.hasFocus());
        assertEquals(FRAMES, trimmer.audioFile.getNumFrames());
    }

    @Test
    public void savedSelectionIsCutIntoTrimFolderAndRegistered() throws Exception {
        AudioTrimmerActivity trimmer = openFromHome();
        // The start marker carries the end along (held at the file's end), then the end moves alone.
        drag(trimmer.binding.startMarker, trimmer.binding.waveformView.secondsToPixels(1));
        // After the first drag the end marker sits at maxPos, so moving it by the 3 s pixel minus
        // maxPos lands it at 3 s. The selection is then 1 s to 3 s, which is 2 s.
        drag(trimmer.binding.endMarker, trimmer.binding.waveformView.secondsToPixels(3) - trimmer.maxPos);
        trimmer.binding.saveButton.performClick();
        assertTrue(trimmer.saveDialog.isShowing());
        trimmer.saveDialogBinding.input.setText("cut");
        trimmer.saveDialogBinding.rightImage.performClick();
        File cut = new File(StartScreen.trimDir, "cut.mp3");
        waitFor(() -> store.count(cut.getAbsolutePath()) > 0);
        assertEquals(1, store.count(cut.getAbsolutePath()));
        // Frames times 1152 samples over 44100 Hz gives seconds; 2 s is about 76.6 frames, within
        // the 0.05 s tolerance.
        double seconds = AudioFile.open(cut.getPath(), null).getNumFrames() * 1152 / 44100.0;
        assertEquals(2.0, seconds, 0.05);
        idleForAd();
        // After the ad delay the trimmer starts MainActivity and finishes itself.
        assertEquals(MainActivity.class.getName(), shadowOf(trimmer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(trimmer.isFinishing());
    }

    @Test
    public void aOneFrameSelectionFailsAndClosesTheProgress() throws Exception {
        AudioTrimmerActivity trimmer = openFromHome();
        // With the start at 0, this end is one frame, 1152 / 44100 s or about 26 ms, after it.
        trimmer.endPos = trimmer.binding.waveformView.secondsToPixels(1152 / 44100.0);
        trimmer.binding.saveButton.performClick();
        trimmer.saveDialogBinding.input.setText("short");
        trimmer.saveDialogBinding.rightImage.performClick();
        // Joining the save thread ensures its failure has been posted before the looper is idled.
        trimmer.saveThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(trimmer.getString(R.string.too_small_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(trimmer.progressDialog.isShowing());
        // The failed save registers nothing.
        assertEquals(0, store.count(new File(StartScreen.trimDir, "short.mp3").getAbsolutePath()));
    }

    @Test
    public void filesNoReaderTakesShowTheirMessages() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.no_extension_error), openAndGetError("noext"));
        // The bad extension message is followed by a space and the file's extension.
        assertEquals(context.getString(R.string.bad_extension_error) + " xyz", openAndGetError("song.xyz"));
    }

    @Test
    public void markersMoveWithinTheWaveform() throws Exception {
        AudioTrimmerActivity trimmer = openFromHome();
        int max = trimmer.maxPos;
        // The end marker moves alone; the start marker drags the selection along.
        drag(trimmer.binding.endMarker, -10);
        assertEquals(max - 10, trimmer.endPos);
        drag(trimmer.binding.startMarker, 20);
        assertEquals(20, trimmer.startPos);
        assertEquals(max, trimmer.endPos);
        // Dragging far past either edge clamps: the start stops at 0 and, below, the end stops at
        // max.
        drag(trimmer.binding.startMarker, -1000);
        assertEquals(0, trimmer.startPos);
        drag(trimmer.binding.endMarker, 1000);
        assertEquals(max, trimmer.endPos);
        // At the bounds, keys that would move a marker outward leave it in place.
        trimmer.binding.startMarker.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
        trimmer.binding.endMarker.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
        assertEquals(0, trimmer.startPos);
        assertEquals(max, trimmer.endPos);
        trimmer.binding.endMarker.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
        assertEquals(max - 1, trimmer.endPos);
        // Held left, the end marker takes longer steps but stops at the start.
        trimmer.binding.endMarker.onKeyUp(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
        trimmer.startPos = 20;
        trimmer.endPos = 26;
        // Starting from end 26 and start 20, six left presses bring the end down to the start, and
        // it goes no further.
        for (int i = 0; i < 6; i++) {
            trimmer.binding.endMarker.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
        }
        assertEquals(20, trimmer.endPos);
    }

    /**
     * Down, move and up at the same y shift the marker by dx from where the touch began. The
     * starting x of 100 does not matter, because the tests show markers following the relative
     * motion.
     */
    private static void drag(android.view.View marker, float dx) {
        marker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
    }

    @Test
    public void playbackStopsAtTheEndMarker() throws Exception {
        AudioTrimmerActivity trimmer = openFromHome();
        // With the end marker at 1 s, 1.5 s of looper time is enough for playback to reach it and
        // stop.
        trimmer.endPos = trimmer.binding.waveformView.secondsToPixels(1);
        trimmer.binding.playButton.performClick();
        assertTrue(trimmer.isPlaying);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(trimmer.isPlaying);
    }

    @Test
    public void backGoesThroughTheAdPopup() throws Exception {
        AudioTrimmerActivity trimmer = openFromHome();
        trimmer.binding.toolbar.backButton.performClick();
        assertTrue(trimmer.actionPopup.isShowing());
        assertFalse(trimmer.isFinishing());
        idleForAd();
        assertTrue(trimmer.isFinishing());
        // The list screen behaves the same way: its back button shows the popup, and the activity
        // finishes only after the delay.
        list.binding.binding.backButton.performClick();
        assertTrue(list.actionPopup.isShowing());
        assertFalse(list.isFinishing());
        idleForAd();
        assertTrue(list.isFinishing());
    }
}
