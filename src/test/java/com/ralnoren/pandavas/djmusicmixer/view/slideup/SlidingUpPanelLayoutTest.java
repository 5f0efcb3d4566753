/*
 * Places a SlidingUpPanelLayout with a 50px panel height inside a plain activity. The first child
 * is the main content and the second child is the panel whose top the checks read. Every slide
 * offset the listener reports is collected in order. Each drag sends one down, move and up event
 * at a fixed x, then advances the looper far enough for the settling scroll to finish before the
 * state and panel position are checked.
 */
package com.ralnoren.pandavas.djmusicmixer.view.slideup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.ralnoren.pandavas.djmusicmixer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SlidingUpPanelLayoutTest {
    private SlidingUpPanelLayout layout;
    private FrameLayout panel;
    /**
     * The list grows across every drag in a test; lastOffset reads its final entry and throws if
     * no slide was reported.
     */
    private final List<Float> offsets = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        this.layout = new SlidingUpPanelLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.panelHeight, "50px").build());
        this.layout.addView(new FrameLayout(activity));
        this.panel = new FrameLayout(activity);
        // The panel is the second child added; the checks read its top to find where it settled.
        this.layout.addView(this.panel);
        activity.setContentView(this.layout);
        this.layout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(float slideOffset) {
                offsets.add(slideOffset);
            }

            @Override
            public void onPanelStateChanged(SlidingUpPanelLayout.PanelState newState) {
            }
        });
        // Runs the pending layout pass, so getHeight and the panel's top are set before any test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void settle() {
        // Two seconds of looper time is enough for the settle animation to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private float lastOffset() {
        return this.offsets.get(this.offsets.size() - 1);
    }

    private void drag(int fromY, int toY) {
        // All three events share t as their down time and are spaced 100 ms apart, at x = 20.
        long t = SystemClock.uptimeMillis();
        this.layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, fromY, 0));
        // A single MOVE jumps straight from fromY to toY, so the release point is toY.
        this.layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 20, toY, 0));
        this.layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 20, toY, 0));
        settle();
    }

    @Test
    public void dragSettlesToTheNearerEnd() {
        int height = this.layout.getHeight();
        // When collapsed, 50px of the panel shows at the bottom, so the panel's top sits at height
        // minus 50.
        int collapsedTop = height - 50;

        // Released below the middle: back to collapsed.
        drag(collapsedTop + 10, collapsedTop - 40);
        // Example: from collapsedTop + 10 to collapsedTop - 40 lifts the panel by only 50px, so it
        // falls back to collapsed.
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, this.layout.getPanelState());
        assertEquals(collapsedTop, this.panel.getTop());

        // Released past the middle: expanded.
        drag(collapsedTop + 10, height / 4);
        // Releasing at height / 4 leaves the panel well above the middle, so it settles expanded
        // with its top at 0.
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, this.layout.getPanelState());
        assertEquals(0, this.panel.getTop());
        // A fully expanded panel reports 1 as its last slide offset.
        assertEquals(1f, lastOffset(), 0f);
    }
}
