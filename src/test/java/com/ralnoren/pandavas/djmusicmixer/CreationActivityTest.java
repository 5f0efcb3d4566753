/*
 * Robolectric tests drive the creations screen the way a user reaches it from home, then check
 * what its tabs list and what taps do. setUp installs a fake media store, writes one music file,
 * and empties then refills the mix, trim and recording folders so each tab starts from known
 * files. openFromHome goes through the home screen and ad popup, builds the activity and waits for
 * its loading dialog to close. row and name read rendered rows of a tab's list, and waitForTime
 * polls the current-time text until it matches. tearDown takes the activity down so no playback
 * thread runs on into the next test.
 */
package com.ralnoren.pandavas.djmusicmixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.audio.codec.AudioFileTest;
import app.model.MusicItem;
import app.playlist.CreationFragment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreationActivityTest {
    private FakeMediaStore store;
    private ActivityController<CreationActivity> controller;
    private CreationActivity creation;

    @Before
    public void setUp() throws Exception {
        // The store is installed first because each addAudio call below inserts its row through
        // it.
        store = FakeMediaStore.install();
        // AudioFileTest writes a temporary mp3, and its bytes are read back so every audio file
        // added in this setup holds the same data.
        byte[] mp3 = Files.readAllBytes(AudioFileTest.writeMp3(
                new File(Environment.getExternalStorageDirectory(), "a.tmp"), 20).toPath());
        // One song under Music, so the home scan waited for in openFromHome, which asks for one
        // song, can finish.
        store.addAudio(new File(Environment.getExternalStorageDirectory(), "Music/song.mp3"), mp3, "Album", "Artist", 5000);
        // The app's folders hold only this test's files.
        for (String dir : new String[]{StartScreen.mixDir, StartScreen.trimDir, StartScreen.recordingDir}) {
            // listFiles returns null when a folder does not exist yet, which the loop condition
            // below tolerates.
            File[] old = new File(dir).listFiles();
            for (int i = 0; old != null && i < old.length; i++) {
                old[i].delete();
            }
        }
        // Durations of 5000, 7000 and 3000 ms are the values the tests later expect to see shown
        // as "00:05", "00:07" and "00:03".
        store.addAudio(new File(StartScreen.mixDir, "mixA.mp3"), mp3, "", "", 5000);
        store.addAudio(new File(StartScreen.mixDir, "mixB.mp3"), mp3, "", "", 7000);
        store.addAudio(new File(StartScreen.recordingDir, "beat.mp3"), mp3, "", "", 3000);
        // The trim folder is made to exist but gets no files.
        new File(StartScreen.trimDir).mkdirs();
    }

    @After
    public void tearDown() {
        // Stops a playing file, which ends its PlaybackProgressThread.
        if (controller != null) {
            // The calls follow the lifecycle order of pause, then stop, then destroy; tearDown
            // skips this when setup failed before the activity was built.
            controller.pause().stop().destroy();
        }
    }

    private static void idle(int ms) throws InterruptedException {
        // The short real sleep lets background threads run before the main looper's fake clock
        // advances by ms; idle(0) therefore runs only the main-thread tasks already due.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Home screen, the creations button, the ad popup, then the creations screen once loaded. */
    private void openFromHome() throws InterruptedException {
        // The 1 is the number of songs the home scan must list before the creations button is
        // tapped.
        Intent next = Home.open(1, main -> main.binding.creationButton, CreationActivity.class);
        controller = Robolectric.buildActivity(CreationActivity.class, next).setup();
        creation = controller.get();
        // At most 200 rounds of about 20 ms real time; idle(100) afterwards runs work posted once
        // the dialog closed.
        for (int i = 0; i < 200 && creation.loadingDialog.isShowing(); i++) {
            idle(0);
        }
        idle(100);
    }

    private static View row(CreationFragment fragment, int position) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // this throws NullPointerException for such a position.
        return fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(CreationFragment fragment, int position) {
        return ((TextView) row(fragment, position).findViewById(R.id.songName)).getText().toString();
    }

    /** Waits for PlaybackProgressThread to move the seek bar and the time text to follow it. */
    private void waitForTime(String text) throws InterruptedException {
        // At most 250 polling rounds; if the text never matches, the assertion below reports the
        // text actually shown.
        for (int i = 0; i < 250 && !text.contentEquals(creation.binding.currentTime.getText()); i++) {
            idle(0);
        }
        assertEquals(text, creation.binding.currentTime.getText().toString());
    }

    @Test
    public void eachTabListsItsFolder() throws Exception {
        openFromHome();
        // The DJ tab lists the two mix files.
        assertEquals(2, creation.djFragment.recyclerView.getAdapter().getItemCount());
        // The test does not fix the row order, so the two names are compared as sets.
        assertEquals(new HashSet<>(Arrays.asList("mixA.mp3", "mixB.mp3")),
                new HashSet<>(Arrays.asList(name(creation.djFragment, 0), name(creation.djFragment, 1))));
        // mixB's position is looked up in djFiles instead of being assumed.
        int b = creation.djFiles.indexOf(new MusicItem(new File(StartScreen.mixDir, "mixB.mp3").getAbsolutePath(), null));
        // 7000 ms is shown as "00:07".
        assertEquals("00:07", ((TextView) row(creation.djFragment, b).findViewById(R.id.duration)).getText().toString());

        creation.binding.ringtoneTab.performClick();
        idle(1000);
        // The ringtone tab is page 1 of the view pager.
        assertEquals(1, creation.binding.viewPager.getCurrentItem());
        assertTrue(creation.binding.ringtoneTab.isSelected());
        assertEquals(View.VISIBLE, creation.ringtoneFragment.emptyView.getVisibility());

        creation.binding.beatTab.performClick();
        idle(1000);
        assertTrue(creation.binding.beatTab.isSelected());
        assertEquals("beat.mp3", name(creation.beatFragment, 0));
        // The 3000 ms recording is shown as "00:03".
        assertEquals("00:03", ((TextView) row(creation.beatFragment, 0).findViewById(R.id.duration)).getText().toString());
        assertEquals(View.GONE, creation.beatFragment.emptyView.getVisibility());
    }

    @Test
    public void tapPlaysAndTimeFollows() throws Exception {
        openFromHome();
        // Tapping a row both selects its path and starts the player.
        row(creation.djFragment, 1).performClick();
        assertEquals(creation.djFiles.get(1).path, creation.currentSongPath);
        assertTrue(creation.mediaPlayer.isPlaying());
        idle(2000);
        // After 2000 ms of fake time, the progress thread should show "00:02".
        waitForTime("00:02");

        // The play button toggles: the first press pauses, the second press resumes.
        creation.binding.playButton.performClick();
        assertFalse(creation.mediaPlayer.isPlaying());
        creation.binding.playButton.performClick();
        assertTrue(creation.mediaPlayer.isPlaying());
        idle(1000);
        // "00:03" after a further second shows that pausing kept the position instead of resetting
        // it.
        waitForTime("00:03");
    }

    @Test
    public void nextAndPreviousMoveThroughTheTab() throws Exception {
        openFromHome();
        row(creation.djFragment, 0).performClick();
        // Starting on row 0, next goes to 1 and then wraps to 0; previous wraps back to 1 and then
        // returns to 0.
        creation.binding.nextButton.performClick();
        assertEquals(creation.djFiles.get(1).path, creation.currentSongPath);
        assertTrue(creation.mediaPlayer.isPlaying());
        creation.binding.nextButton.performClick();
        assertEquals(creation.djFiles.get(0).path, creation.currentSongPath);
        creation.binding.previousButton.performClick();
        assertEquals(creation.djFiles.get(1).path, creation.currentSongPath);
        creation.binding.previousButton.performClick();
        assertEquals(creation.djFiles.get(0).path, creation.currentSongPath);
    }

    @Test
    public void endOfFileRewindsThePlayerBar() throws Exception {
        openFromHome();
        creation.binding.beatTab.performClick();
        idle(1000);
        row(creation.beatFragment, 0).performClick();
        // The beat file lasts 3000 ms; 2000 ms here plus the wait and 1500 ms more runs past its
        // end.
        idle(2000);
        waitForTime("00:02");
        idle(1500);
        assertFalse(creation.mediaPlayer.isPlaying());
        // At the end of the file, the play button shows the play0 drawable again.
        assertEquals(R.drawable.play0, shadowOf(creation.binding.playButton.getDrawable()).getCreatedFromResId());
        // The progress thread ends with the file rather than polling a stopped player.
        creation.progressThread.join(2000);
        assertFalse(creation.progressThread.isAlive());

        // The next press replays the file from zero, and the time text follows it again.
        creation.binding.playButton.performClick();
        // The position is read right after the press, before any time passes.
        assertEquals(0, creation.mediaPlayer.getCurrentPosition());
        idle(1000);
        waitForTime("00:01");
    }

    @Test
    public void deleteConfirmedRemovesFileAndRowAndNoKeepsIt() throws Exception {
        openFromHome();
        String first = name(creation.djFragment, 0);
        File file = new File(StartScreen.mixDir, first);
        // The row's delete icon opens the confirmation dialog.
        row(creation.djFragment, 0).findViewById(R.id.deleteImg).performClick();
        assertTrue(creation.deleteDialog.isShowing());
        ((ImageView) creation.deleteBinding.noButton).performClick();
        assertFalse(creation.deleteDialog.isShowing());
        assertTrue(file.exists());
        assertEquals(2, creation.djFiles.size());

        row(creation.djFragment, 0).findViewById(R.id.deleteImg).performClick();
        ((ImageView) creation.deleteBinding.yesButton).performClick();
        // The short idle runs the updates posted by the confirmed delete.
        idle(100);
        assertFalse(creation.deleteDialog.isShowing());
        assertFalse(file.exists());
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
        // The delete also removes the file's media-store row, not only the file on disk.
        assertEquals(0, store.count(file.getAbsolutePath()));
        assertEquals(1, creation.djFragment.recyclerView.getAdapter().getItemCount());
        assertFalse(first.equals(name(creation.djFragment, 0)));
    }

    @Test
    public void deletingThePlayingFileStopsItAndLeavesNoSongSelected() throws Exception {
        openFromHome();
        creation.binding.beatTab.performClick();
        idle(1000);
        row(creation.beatFragment, 0).performClick();
        // The row being played is deleted, so the player must stop and no song stays selected.
        row(creation.beatFragment, 0).findViewById(R.id.deleteImg).performClick();
        ((ImageView) creation.deleteBinding.yesButton).performClick();
        assertFalse(creation.mediaPlayer.isPlaying());
        // The tab is empty now: next and previous only ask for a song.
        creation.binding.nextButton.performClick();
        creation.binding.previousButton.performClick();
        // Both presses toast, and only the latest toast's text is checked.
        assertEquals("Please Select Song.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareHandsOutTheContentUri() throws Exception {
        openFromHome();
        row(creation.djFragment, 0).findViewById(R.id.shareImg).performClick();
        // Sharing starts a chooser that wraps the send intent.
        Intent chooser = shadowOf(creation).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's own package authority, not a file path.
        assertEquals("content", uri.getScheme());
        assertEquals(creation.getPackageName(), uri.getAuthority());
        assertTrue(uri.getPath().endsWith(name(creation.djFragment, 0)));
        assertEquals("audio/mpeg", send.getType());
    }

    @Test
    public void backGoesThroughTheAdPopup() throws Exception {
        openFromHome();
        // Back first shows the ad popup; the activity finishes only after two seconds of looper
        // time.
        creation.binding.toolbar.backButton.performClick();
        assertFalse(creation.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(creation.isFinishing());
    }
}
