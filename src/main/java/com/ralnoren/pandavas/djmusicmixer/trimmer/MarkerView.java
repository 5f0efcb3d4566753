/*
 * Implements a focusable marker image for the audio trimmer that moves the selection by touch drag
 * or D-pad keys. It writes the selection straight into AudioTrimmerActivity's fields (startPos,
 * endPos, the touch fields, keyDown) and then calls its clampPosition, updateDisplay and the start
 * or end moved callbacks. A view finds out which marker it is by comparing itself with the
 * activity's binding.startMarker or endMarker. Moving the start marker shifts the whole selection,
 * while moving the end marker changes only the end and never lets it pass the start.
 */
package com.ralnoren.pandavas.djmusicmixer.trimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;

public class MarkerView extends AppCompatImageView {
    /**
     * Counts key-down events since the last key-up, so it grows while a key auto-repeats.
     */
    public int repeatCount;
    /**
     * Every handler casts this to AudioTrimmerActivity.
     */
    public MarkerListener listener;

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Focus lets D-pad keys reach onKeyDown and lets onFocusChanged report the marker to the
        // activity.
        setFocusable(true);
        repeatCount = 0;
        listener = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        if (gainFocus && listener != null) {
            ((AudioTrimmerActivity) listener).onMarkerFocus(this);
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Saves the raw X and both positions when the touch begins, so each move is measured
            // from the start of the drag and not added up step by step.
            case MotionEvent.ACTION_DOWN: {
                requestFocus();
                AudioTrimmerActivity activity = (AudioTrimmerActivity) listener;
                activity.touchDragging = true;
                // Raw X is in screen coordinates, so the marker's own movement during the drag
                // does not shift the reference point.
                activity.touchStartX = event.getRawX();
                activity.touchInitialStartPos = activity.startPos;
                activity.touchInitialEndPos = activity.endPos;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                AudioTrimmerActivity activity = (AudioTrimmerActivity) listener;
                // E.g. touch down at x=300 and now at x=340 gives delta 40, so start 100 and end
                // 250 become 140 and 290, each clamped.
                float delta = event.getRawX() - activity.touchStartX;
                if (this == activity.binding.startMarker) {
                    // Dragging the start marker shifts the whole selection
                    activity.startPos = activity.clampPosition((int) (activity.touchInitialStartPos + delta));
                    activity.endPos = activity.clampPosition((int) (activity.touchInitialEndPos + delta));
                } else {
                    // For the end marker only the end moves, and it is pushed back to the start if
                    // it crosses it.
                    activity.endPos = activity.clampPosition((int) (activity.touchInitialEndPos + delta));
                    if (activity.endPos < activity.startPos) {
                        activity.endPos = activity.startPos;
                    }
                }
                activity.updateDisplay();
                break;
            }
            // The moved callbacks run once when the drag ends, not on every move.
            case MotionEvent.ACTION_UP: {
                AudioTrimmerActivity activity = (AudioTrimmerActivity) listener;
                activity.touchDragging = false;
                if (this == activity.binding.startMarker) {
                    activity.onStartMarkerMoved();
                } else {
                    activity.onEndMarkerMoved();
                }
                break;
            }
        }
        // Taking every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        repeatCount++;
        // Step size grows while the key is held down
        int count = (int) Math.sqrt(1 + repeatCount / 2);
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && listener != null) {
            AudioTrimmerActivity activity = (AudioTrimmerActivity) listener;
            activity.keyDown = true;
            if (this == activity.binding.startMarker) {
                int oldStart = activity.startPos;
                activity.startPos = activity.clampPosition(oldStart - count);
                // The end moves by however far the start really moved after clamping, so the
                // selection keeps its length unless the end is clamped too.
                activity.endPos = activity.clampPosition(activity.endPos - (oldStart - activity.startPos));
                activity.onStartMarkerMoved();
            }
            if (this == activity.binding.endMarker) {
                // When the two markers meet, moving the end marker left drags the start with it
                // instead of crossing it.
                if (activity.endPos == activity.startPos) {
                    activity.startPos = activity.clampPosition(activity.startPos - count);
                    activity.endPos = activity.startPos;
                } else {
                    activity.endPos = activity.clampPosition(activity.endPos - count);
                    if (activity.endPos < activity.startPos) {
                        activity.endPos = activity.startPos;
                    }
                }
                activity.onEndMarkerMoved();
            }
            activity.updateDisplay();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && listener != null) {
            AudioTrimmerActivity activity = (AudioTrimmerActivity) listener;
            activity.keyDown = true;
            if (this == activity.binding.startMarker) {
                int oldStart = activity.startPos;
                // E.g. start 100, end 150 and step 2 give 102 and 152; if maxPos is 151, the end
                // stops at 151.
                activity.startPos = oldStart + count;
                if (activity.startPos > activity.maxPos) {
                    activity.startPos = activity.maxPos;
                }
                activity.endPos = activity.startPos - oldStart + activity.endPos;
                if (activity.endPos > activity.maxPos) {
                    activity.endPos = activity.maxPos;
                }
                activity.onStartMarkerMoved();
            }
            if (this == activity.binding.endMarker) {
                // Moving the end marker right leaves the start where it is and stops at maxPos.
                activity.endPos += count;
                if (activity.endPos > activity.maxPos) {
                    activity.endPos = activity.maxPos;
                }
                activity.onEndMarkerMoved();
            }
            activity.updateDisplay();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && listener != null) {
            // The center key is taken with no action, so the superclass does not handle it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the key sets the step size back to 1.
        repeatCount = 0;
        if (listener != null) {
            AudioTrimmerActivity activity = (AudioTrimmerActivity) listener;
            activity.keyDown = false;
            activity.updateDisplay();
        }
        return super.onKeyUp(keyCode, event);
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods; the listener is cast to AudioTrimmerActivity wherever it is used.
     */
    public interface MarkerListener {


    }
}
