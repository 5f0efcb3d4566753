/*
 * Builds a fresh StartScreen per test method and presses its binding's buttons with performClick,
 * then reads back which activity it asked for. next() first lets the main looper run what the
 * click posted within two seconds, then takes the oldest intent that has not been read yet.
 * Permissions come from the shadow application: once granted, the start button opens MainActivity,
 * and without them it only requests them with code 101.
 */
package com.ralnoren.pandavas.djmusicmixer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * The order matters, because assertArrayEquals compares this array position by position with
     * the requested permissions.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    /**
     * JUnit creates a new instance for each test, so each test gets its own activity that has
     * already been through setup.
     */
    private final StartScreen start = Robolectric.buildActivity(StartScreen.class).setup().get();

    private Intent next() {
        // Runs each task posted on the main looper that falls due within the next two seconds, so
        // work the click delays still runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Each call consumes one started intent and gives null once none are left, so repeated
        // calls walk through the starts in order.
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void showsItsFourButtons() {
        for (View button : new View[]{start.binding.startButton, start.binding.privacyButton,
                start.binding.rateButton, start.binding.shareButton}) {
            // isShown holds only when the button and all of its ancestors are visible and
            // attached.
            assertTrue(button.isShown());
            assertTrue(button.hasOnClickListeners());
        }
    }

    @Test
    public void startWithPermissionsCreatesTheFoldersAndOpensHome() {
        // The grant comes before the click, so the start button finds the permissions already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        start.binding.startButton.performClick();
        // Checked straight after the click, before next() idles the looper, so the popup must
        // already be open at this point.
        assertTrue(start.actionPopup.isShowing());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // The folders are checked on disk through java.io.File after the next activity has
        // started.
        for (String dir : new String[]{StartScreen.rootDir, StartScreen.mixDir, StartScreen.trimDir, StartScreen.recordingDir}) {
            assertTrue(dir, new File(dir).isDirectory());
        }
        // After a start that goes through, the button must not be left selected.
        assertFalse(start.binding.startButton.isSelected());
    }

    @Test
    public void startWithoutPermissionsRequestsThemAndOpensNothing() {
        start.binding.startButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        // 101 is the request code the permission callback has to match.
        assertEquals(101, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // The only activity started is the system's permission dialog.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next().getAction());
        // A second null read shows that MainActivity was not started while the permissions were
        // missing.
        assertNull(next());

        // Once granted, the next tap goes on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // After the grant, the same button goes straight to MainActivity without a second request.
        start.binding.startButton.performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void privacyShowsTheShippedPageAndBackLeaves() throws Exception {
        start.binding.privacyButton.performClick();
        Intent intent = next();
        // The policy activity is built from the intent the click produced, so it sees whatever
        // extras the start screen put in it.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        String url = shadowOf(policy.binding.webView).getLastLoadedUrl();
        assertEquals("file:///android_asset/privacy_policy.html", url);
        // Removing the asset URL prefix leaves the asset path, privacy_policy.html, so opening it
        // proves the page ships in the app's assets.
        try (InputStream in = policy.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Privacy Policy"));
        }
        policy.binding.toolbar.backButton.performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void rateOpensTheStorePageAndShareTheChooser() {
        start.binding.rateButton.performClick();
        Intent rate = next();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The check matches the exact string, including its http scheme.
        assertEquals("http://play.google.com/store/apps/details?id=" + start.getPackageName(), rate.getDataString());

        start.binding.shareButton.performClick();
        Intent share = next();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser carries the send intent inside its EXTRA_INTENT extra, so the shared text is
        // read from there.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the end of the text is checked, so any wording may come before the store id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + start.getPackageName()));
    }
}
