package com.ralnoren.pandavas.djmusicmixer.view.slideup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.ralnoren.pandavas.djmusicmixer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the main content (first child) above a panel (second child) that shows only its top
 * {@code panelHeight} when collapsed and slides up over the content to fill the layout when
 * expanded, by a drag or by {@link #setPanelState}.
 */
public class SlidingUpPanelLayout extends ViewGroup {
    /**
     * DRAGGING also covers the settle animation, since every position change sets it.
     */
    public enum PanelState { EXPANDED, COLLAPSED, DRAGGING }

    /** Told of every move of the panel (0 = collapsed, 1 = expanded) and of each state it reaches. */
    public interface PanelSlideListener {
        void onPanelSlide(float slideOffset);

        void onPanelStateChanged(PanelState newState);
    }

    private final int panelHeight;
    private final ViewDragHelper dragHelper;
    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private PanelState panelState = PanelState.COLLAPSED;
    /**
     * 0 collapsed to 1 expanded; onLayout places the panel from this value, so the position
     * survives a relayout.
     */
    private float slideOffset;

    // Moves the panel on each animation frame while the drag helper settles it.
    private final Runnable settleStep = new Runnable() {
        @Override
        public void run() {
            // Returns true while the panel is still moving, so the step reposts itself on each
            // frame until it stops.
            if (dragHelper.continueSettling(false)) {
                ViewCompat.postOnAnimation(SlidingUpPanelLayout.this, this);
            }
        }
    };

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingUpPanelLayout);
        // 68dp fits a one-line mini player when the layout gives no height
        this.panelHeight = a.getDimensionPixelSize(R.styleable.SlidingUpPanelLayout_panelHeight,
                Math.round(68 * getResources().getDisplayMetrics().density));
        a.recycle();
        this.dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public PanelState getPanelState() {
        return this.panelState;
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        this.listeners.add(listener);
    }

    /** Slides the panel to EXPANDED or COLLAPSED; before the first layout it is placed there at once. */
    public void setPanelState(PanelState state) {
        // DRAGGING cannot be requested. While a drag or settle runs, panelState is DRAGGING, so a
        // request for either end goes through.
        if (state == PanelState.DRAGGING || state == this.panelState) {
            return;
        }
        View panel = getPanel();
        // Without a layout the measured height and slideRange are not valid, so only the offset is
        // stored and onLayout places the panel.
        if (panel == null || !ViewCompat.isLaidOut(this)) {
            setSlideOffset(state == PanelState.EXPANDED ? 1f : 0f);
            setState(state);
            requestLayout();
            return;
        }
        // Returns false when the panel already sits at the target top.
        if (this.dragHelper.smoothSlideViewTo(panel, panel.getLeft(), topFor(state))) {
            ViewCompat.postOnAnimation(this, this.settleStep);
        } else {
            // already there
            setState(state);
        }
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    // Distance the panel travels between collapsed and expanded.
    private int slideRange() {
        // An 800 px layout with a 136 px panel (68 dp at density 2) gives a range of 664.
        return getMeasuredHeight() - this.panelHeight;
    }

    private int topFor(PanelState state) {
        return state == PanelState.EXPANDED ? 0 : slideRange();
    }

    private void setSlideOffset(float offset) {
        this.slideOffset = offset;
        // Every listener is called on every move, in the order added; a listener added twice is
        // called twice.
        for (PanelSlideListener listener : this.listeners) {
            listener.onPanelSlide(offset);
        }
    }

    private void setState(PanelState state) {
        // Listeners hear only real changes, not repeats of the current state.
        if (state != this.panelState) {
            this.panelState = state;
            for (PanelSlideListener listener : this.listeners) {
                listener.onPanelStateChanged(state);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // The content stops above the collapsed panel; the panel is as tall as the layout.
        getChildAt(0).measure(exactWidth,
                MeasureSpec.makeMeasureSpec(Math.max(0, height - this.panelHeight), MeasureSpec.EXACTLY));
        getChildAt(1).measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int range = slideRange();
        getChildAt(0).layout(0, 0, r - l, range);
        // Offset 0.25 with a range of 664 puts the panel's top at 498.
        int top = Math.round(range * (1f - this.slideOffset));
        // The panel is always as tall as the layout, so when collapsed all but panelHeight hangs
        // below the bottom edge.
        getChildAt(1).layout(0, top, r - l, top + (b - t));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return this.dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        this.dragHelper.processTouchEvent(ev);
        // Only touches that start on the panel are followed.
        return this.dragHelper.getCapturedView() != null
                || this.dragHelper.isViewUnder(getPanel(), (int) ev.getX(), (int) ev.getY());
    }

    private final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getPanel();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A non-zero range lets the drag helper take vertical drags of the panel.
            return slideRange();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Keeps the panel's top between fully expanded (0) and collapsed (slideRange).
            return Math.max(0, Math.min(top, slideRange()));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            int range = slideRange();
            // Set on every move; the final state comes from onViewDragStateChanged once the helper
            // is idle.
            setState(PanelState.DRAGGING);
            // A top of 166 with a range of 664 gives 0.75; a range of 0 reads as collapsed.
            setSlideOffset(range > 0 ? (float) (range - top) / range : 0f);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Settles to whichever end is nearer.
            PanelState target = slideOffset >= 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED;
            if (dragHelper.settleCapturedViewAt(releasedChild.getLeft(), topFor(target))) {
                ViewCompat.postOnAnimation(SlidingUpPanelLayout.this, settleStep);
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE) {
                // Runs after both a release and a setPanelState slide, so either way the end state
                // is decided here from the offset.
                setState(slideOffset >= 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED);
            }
        }
    }
}
