/*
 * Robolectric tests of how ActionPopup shows an ad. With an ad loaded, the popup stays up for a
 * while, then hands the anchor to the listener, closes and leaves a different ad in
 * InterstitialAdManager.instance. Offline, the listener gets the anchor at once and no popup
 * appears. A repeated show on the same anchor yields one call. Each test builds a fresh activity
 * and loads its ad by idling the main looper after the constructor.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import admanager.InterstitialAdManager;

@RunWith(RobolectricTestRunner.class)
public class ActionPopupTest {
    private AppCompatActivity activity;
    private View anchor;
    private final List<View> calls = new ArrayList<>();
    /**
     * The listener records every anchor it is handed, so both the number of calls and which view
     * each call carried can be checked.
     */
    private final ActionPopup.AdsListener listener = calls::add;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        anchor = new View(activity);
    }

    @Test
    public void showsLoadedAdThenCallsListenerAndReloads() {
        ActionPopup popup = new ActionPopup(activity);
        // The ad load finishes only when queued main-looper work runs, so the ad is read after
        // this idle.
        shadowOf(Looper.getMainLooper()).idle();
        Object firstAd = InterstitialAdManager.instance.ad;
        assertNotNull(firstAd);

        popup.show(anchor, listener);
        assertTrue(popup.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(calls.isEmpty());

        // The listener must run later than 1000 ms after show but no later than 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, calls.size());
        assertSame(anchor, calls.get(0));
        assertFalse(popup.isShowing());
        assertNotNull(InterstitialAdManager.instance.ad);
        // A new ad object must replace the first one rather than the first being kept.
        assertNotSame(firstAd, InterstitialAdManager.instance.ad);
    }

    @Test
    public void offlineCallsListenerAtOnce() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected Wi-Fi network set as the active one is how the test puts the device
        // offline.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        ActionPopup popup = new ActionPopup(activity);
        shadowOf(Looper.getMainLooper()).idle();

        popup.show(anchor, listener);
        // No looper idle happens after show, so the listener must have been called inside show
        // itself.
        assertEquals(1, calls.size());
        assertSame(anchor, calls.get(0));
        assertFalse(popup.isShowing());
    }

    @Test
    public void secondShowWhileAnchorSelectedIsIgnored() {
        ActionPopup popup = new ActionPopup(activity);
        shadowOf(Looper.getMainLooper()).idle();

        popup.show(anchor, listener);
        popup.show(anchor, listener);
        // 3000 ms is well past the 1500 ms by which the first show has answered, so a call from
        // the second show would also have arrived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, calls.size());
    }
}
