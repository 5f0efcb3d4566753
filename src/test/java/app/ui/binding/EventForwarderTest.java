/*
 * Checks that EventForwarder rewrites a child source's media events into the registry's terms and
 * that its session factory validates the owners it is given. A dynamic proxy stands in for a
 * MediaEventListener and records each dispatched call's arguments as a list, so assertions compare
 * positional arguments without naming the callback. The child holder supplies a window index
 * offset and the set of media periods it has created. The forwarder reads both to decide whether
 * an event passes and how its window index and period key change.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.util.Pair;

import app.ads.component.AdCreativeType;
import app.ads.component.AdEventOwner;
import app.ads.component.AdImpressionType;
import app.ads.component.LoadData;
import app.ads.component.LoadInfo;
import app.ads.component.MediaEventListener;
import app.ads.component.MediaPeriodKey;
import app.ads.component.SourceHolder;
import app.ads.component.SourceRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventForwarderTest {

    @Test
    public void loadEventsReachTheDispatcherInThePlaylistsTerms() {
        List<List<Object>> events = new ArrayList<>();
        SourceRegistry registry = new SourceRegistry();
        // The proxy's handler appends each call's arguments in order and returns the list's
        // boolean. Every assertion below therefore reads events by position.
        registry.mediaEventDispatcher.addEventListener((MediaEventListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{MediaEventListener.class},
                (proxy, method, args) -> events.add(Arrays.asList(args))));
        SourceHolder child = new SourceHolder("child");
        child.windowIndexOffset = 5;
        // Only a period key in this set is forwarded; any other period's events are dropped.
        child.activeMediaPeriodIds.add(new MediaPeriodKey("period", 7));
        EventForwarder forwarder = new EventForwarder(registry, child);
        LoadInfo info = new LoadInfo();
        LoadData data = new LoadData();

        forwarder.onLoadStarted(2, new MediaPeriodKey("period", 7), info, data);
        // Window index 2 plus the child's offset 5 gives 7, and the period's uid "period" becomes
        // the pair of the child's id and that uid, keeping the sequence number 7.
        assertEquals(Arrays.asList(7, new MediaPeriodKey(Pair.create("child", "period"), 7), info, data),
                events.get(0));
        // A period the child never created is dropped; no period at all is forwarded as none.
        forwarder.onLoadCompleted(2, new MediaPeriodKey("period", 8), info, data);
        // A null period key passes through as null, and window index 0 plus the offset becomes 5.
        forwarder.onDownstreamFormatChanged(0, null, data);
        // Only two events arrived: the completed load for sequence 8 was never in the child's
        // active periods, so nothing was dispatched for it.
        assertEquals(2, events.size());
        assertEquals(Arrays.asList(5, null, data), events.get(1));
    }

    @Test
    public void sessionNeedsAnImpressionOwnerThatCanDefineItsTypes() {
        // With no creative type, no impression type and both owners NONE, the factory rejects the
        // call.
        assertThrows(IllegalArgumentException.class, () -> EventForwarder.createSession(
                null, null, AdEventOwner.NONE, AdEventOwner.NONE));
        // A native third-argument owner with a null impression type is also rejected.
        assertThrows(IllegalArgumentException.class, () -> EventForwarder.createSession(
                AdCreativeType.DEFINED_BY_JAVASCRIPT, null, AdEventOwner.NATIVE, AdEventOwner.NONE));
        EventForwarder session = EventForwarder.createSession(AdCreativeType.DEFINED_BY_JAVASCRIPT,
                AdImpressionType.DEFINED_BY_JAVASCRIPT, AdEventOwner.JAVASCRIPT, AdEventOwner.NONE);
        // A valid call keeps the third argument as the session's sessionInfo, the same instance
        // and not a copy.
        assertSame(AdEventOwner.JAVASCRIPT, session.sessionInfo);
    }
}
