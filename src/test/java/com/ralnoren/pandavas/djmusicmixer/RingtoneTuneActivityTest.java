/*
 * Exercises the ringtone maker, which combines a typed name with a phrase picked for one of two
 * slots, previews the line through TextToSpeech and saves it to a file in StartScreen.trimDir.
 * Each test opens the screen from the home screen with one file registered. pick opens a slot's
 * options dialog, finds its list by walking the dialog's views, lays it out and clicks a row. The
 * shadow TextToSpeech records the last text spoken and lets a test choose whether synthesis to a
 * file succeeds. Saving, the store entry, toasts and the share chooser are checked after the main
 * looper is idled.
 */
package com.ralnoren.pandavas.djmusicmixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RingtoneTuneActivityTest {
    private FakeMediaStore store;
    private RingtoneTuneActivity screen;

    // Opens the ringtone maker from the home screen, as a user does.
    @Before
    public void openFromHome() throws Exception {
        store = FakeMediaStore.install();
        // One audio file is enough for the home scan; the count passed to Home.open matches it.
        store.addAudio(new File(Environment.getExternalStorageDirectory(), "Music/a.mp3"), new byte[64], "Album", "Artist", 5000);
        new File(StartScreen.trimDir).mkdirs();  // the launcher's start button makes the folders
        Intent next = Home.open(1, main -> main.binding.ringtoneButton, RingtoneTuneActivity.class);
        screen = Robolectric.buildActivity(RingtoneTuneActivity.class, next).setup().get();
    }

    // Types "Ada" and picks the second phrase of slot one from its options dialog.
    private void typeAdaAndPickSecondPhrase() {
        screen.binding.nameInput.setText("Ada");
        pick(screen.binding.nameOneView, 1);
    }

    // Opens a slot's options dialog and clicks a row of its list.
    private void pick(View slot, int row) {
        slot.performClick();
        // Runs the posted work so the options dialog is showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.optionsDialog.isShowing());
        RecyclerView list = findList(screen.optionsDialog.getWindow().getDecorView());
        // Measuring and laying the list out at 480 by 800 creates view holders, without which
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Clicking a row closes the dialog.
        assertTrue(!screen.optionsDialog.isShowing());
    }

    private static RecyclerView findList(View view) {
        // Searches depth-first and returns the first RecyclerView found, or null if the tree holds
        // none.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void previewSpeaksTheNameWithThePickedPhrase() {
        typeAdaAndPickSecondPhrase();
        // Index 1 is the second phrase of slot one, which the slot's text must now show.
        String phrase = screen.namesOne.get(1);
        assertEquals(phrase, screen.binding.nameOneView.getText().toString());

        screen.binding.speakButton.performClick();
        String spoken = shadowOf(screen.textToSpeech).getLastSpokenText();
        // The message shows the spoken text if either part is absent.
        assertTrue(spoken, spoken.contains("Ada") && spoken.contains(phrase));
    }

    @Test
    public void slotTwoPickLeavesSlotOne() {
        pick(screen.binding.nameTwoView, 2);
        assertEquals(screen.namesTwo.get(2), screen.binding.nameTwoView.getText().toString());
        // Slot one keeps its first phrase, index 0, when slot two changes.
        assertEquals(screen.namesOne.get(0), screen.binding.nameOneView.getText().toString());
    }

    @Test
    public void saveWritesTheFileAddsItToTheLibraryAndShareHandsItOut() throws Exception {
        typeAdaAndPickSecondPhrase();
        // Set before the click so that the save's synthesis reports success.
        shadowOf(screen.textToSpeech).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        screen.binding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File saved = screen.savedFile;
        // The file is written directly into trimDir.
        assertEquals(new File(StartScreen.trimDir), saved.getParentFile());
        assertTrue(saved.exists());
        // The host's engine writes the text it was given into the file.
        String written = new String(Files.readAllBytes(saved.toPath()));
        assertTrue(written, written.contains("Ada") && written.contains(screen.namesOne.get(1)));
        // Exactly one store entry exists for the saved path.
        assertEquals(1, store.count(saved.getAbsolutePath()));
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.savingDialog.isShowing());

        screen.binding.shareButton.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // Share starts a chooser, which wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri expected = FileProvider.getUriForFile(screen, screen.getPackageName(), saved);
        assertEquals(expected, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("content", expected.getScheme());
    }

    @Test
    public void failedSynthesisShowsTheErrorAndAddsNothing() {
        screen.binding.nameInput.setText("Ada");
        shadowOf(screen.textToSpeech).simulateSynthesizeToFileResult(TextToSpeech.ERROR);
        screen.binding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Error Occurs While Saveing File", ShadowToast.getTextOfLatestToast());
        // savedFile is set even though synthesis failed, but no store entry is made for it.
        assertEquals(0, store.count(screen.savedFile.getAbsolutePath()));
    }

    @Test
    public void previewWithoutANameShowsItsMessage() {
        screen.binding.speakButton.performClick();
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());
        // With no name, nothing is spoken.
        assertNull(shadowOf(screen.textToSpeech).getLastSpokenText());
    }

    @Test
    public void shareBeforeSavingShowsItsMessage() {
        screen.binding.shareButton.performClick();
        assertEquals("First Save File", ShadowToast.getTextOfLatestToast());
        // Sharing before any save starts no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void backGoesThroughTheAdPopup() {
        screen.binding.toolbar.backButton.performClick();
        assertTrue(!screen.isFinishing());
        // Back finishes the screen only after two seconds of looper time, once the ad popup has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());
    }
}
