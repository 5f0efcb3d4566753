package com.ralnoren.pandavas.djmusicmixer.trimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralnoren.pandavas.djmusicmixer.R;

import app.waveform.WaveformData;

/**
 * Draws a loaded file's waveform, one column a pixel, with the selection between the start and end
 * markers in green. Positions are pixels from the file's start; the view shows width pixels from
 * offset. At zoom level z a frame is 2^z / 16 pixels wide.
 */
public class WaveformView extends View {
    /**
     * Level 6 gives 2^6 / 16 = 4 pixels a frame; level 0 gives 1/16, so one column covers 16
     * frames.
     */
    public static final int MAX_ZOOM = 6;
    // Seconds between the timecode lines; the first at least 50 dp apart is used.
    private static final int[] TIMECODE_STEPS = {1, 5, 15, 60, 300, 900};

    public int sampleRate;
    public int samplesPerFrame;
    private WaveformData data;
    private int zoomLevel;
    private double pixelsPerFrame;
    private int selectionStart;
    private int selectionEnd;
    private int offset;
    /**
     * Nothing is drawn for the playback line until setPlayback gives it a position.
     */
    private int playbackPos = -1;
    private float density;
    private final Paint selectedPaint = new Paint();
    private final Paint unselectedPaint = new Paint();
    private final Paint gridPaint = new Paint();
    private final Paint timecodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.selectedPaint.setColor(ContextCompat.getColor(context, R.color.green));
        this.unselectedPaint.setColor(Color.GRAY);
        this.gridPaint.setColor(Color.DKGRAY);
        this.timecodePaint.setColor(ContextCompat.getColor(context, R.color.white));
        if (getBackground() == null) {
            setBackgroundColor(Color.BLACK);
        }
        applyDensity(getResources().getDisplayMetrics().density);
        // Density comes first because the timecode text size depends on it; MAX_ZOOM holds until
        // data arrives.
        setZoomLevel(MAX_ZOOM);
    }

    /** Takes the loaded file and picks the closest zoom at which the whole file fits the width. */
    public void setWaveformData(WaveformData data) {
        this.data = data;
        this.sampleRate = data.sampleRate;
        this.samplesPerFrame = data.samplesPerFrame;
        // Before the first layout getWidth() is 0, so the screen width stands in.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int level = MAX_ZOOM;
        // For example, 1000 frames on 1080 px: levels 6 and 5 give 4000 and 2000 px, level 4 gives
        // 1000 and is kept. A file too wide even at level 0 stays at 0.
        while (level > 0 && data.numFrames * Math.pow(2, level) / 16 > width) {
            level--;
        }
        setZoomLevel(level);
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(int zoomLevel) {
        // Any level is clamped to 0..MAX_ZOOM, so pixelsPerFrame stays between 1/16 and 4.
        this.zoomLevel = Math.max(0, Math.min(MAX_ZOOM, zoomLevel));
        this.pixelsPerFrame = Math.pow(2, this.zoomLevel) / 16;
        invalidate();
    }

    /** Sizes the timecode text and line spacing for the display density. */
    public void applyDensity(float density) {
        this.density = density;
        this.timecodePaint.setTextSize(12 * density);
        invalidate();
    }

    /** The last position: the file's width in pixels at this zoom. */
    public int maxPos() {
        // Truncated, so a partial last pixel is not counted.
        return this.data == null ? 0 : (int) (this.data.numFrames * this.pixelsPerFrame);
    }

    public double pixelsToSeconds(int px) {
        // At 44100 Hz, 1152 samples a frame and level 4 (1 px a frame), 100 px is 115200 samples,
        // about 2.61 s. A sampleRate of 0 means no data yet and gives 0.
        return this.sampleRate == 0 ? 0 : px / this.pixelsPerFrame * this.samplesPerFrame / this.sampleRate;
    }

    public int secondsToPixels(double seconds) {
        // Rounds to the nearest pixel; a samplesPerFrame of 0 means no data yet and gives 0.
        return this.samplesPerFrame == 0 ? 0 : (int) (seconds * this.sampleRate / this.samplesPerFrame * this.pixelsPerFrame + 0.5);
    }

    /** The selection in pixels and the first pixel shown. */
    public void setParameters(int start, int end, int offset) {
        this.selectionStart = start;
        this.selectionEnd = end;
        this.offset = offset;
        invalidate();
    }

    /** The playback line's position in pixels; -1 hides it. */
    public void setPlayback(int pos) {
        this.playbackPos = pos;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.data == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        int center = height / 2;
        int step = TIMECODE_STEPS[0];
        // If no step is wide enough the last, 900 s, is kept. At level 4 with 44100/1152 (about 38
        // px a second) and density 2, 1 s is too narrow for 100 px and 5 s (191 px) is used.
        for (int i = 1; i < TIMECODE_STEPS.length && secondsToPixels(step) < 50 * this.density; i++) {
            step = TIMECODE_STEPS[i];
        }
        // Starts at the last multiple of step at or left of the view, so a line just off the left
        // edge can still show part of its label.
        for (int second = Math.max(0, (int) pixelsToSeconds(this.offset) / step * step); ; second += step) {
            int x = secondsToPixels(second) - this.offset;
            if (x >= width || x > maxPos() - this.offset) {
                break;
            }
            canvas.drawLine(x, 0, x, height, this.gridPaint);
            // Label is m:ss with minutes never wrapped: 75 s gives "1:15", 3900 s gives "65:00".
            canvas.drawText(second / 60 + ":" + (second % 60 < 10 ? "0" : "") + second % 60, x + 2 * this.density,
                    this.timecodePaint.getTextSize(), this.timecodePaint);
        }
        // A negative offset leaves the columns left of the file's start blank.
        int end = Math.min(width, maxPos() - this.offset);
        for (int x = Math.max(0, -this.offset); x < end; x++) {
            int pos = x + this.offset;
            // A column shows the loudest of the frames it covers.
            int first = (int) (pos / this.pixelsPerFrame);
            // At levels above 4 a frame spans several columns, so first + 1 keeps at least one
            // frame; at level 0, column 3 covers frames 48 to 63.
            int last = Math.min(this.data.numFrames, Math.max(first + 1, (int) ((pos + 1) / this.pixelsPerFrame)));
            double h = 0;
            for (int frame = first; frame < last; frame++) {
                h = Math.max(h, this.data.heights[frame]);
            }
            // A height of 1 reaches one pixel inside the top and bottom edges.
            int half = (int) (h * (center - 1));
            // The selection is half-open: selectionEnd itself is drawn unselected.
            Paint paint = pos >= this.selectionStart && pos < this.selectionEnd ? this.selectedPaint : this.unselectedPaint;
            // The +1 keeps a silent column visible as a single pixel on the centre line.
            canvas.drawRect(x, center - half, x + 1, center + half + 1, paint);
        }
        // Drawn only while the position lies within the visible width.
        if (this.playbackPos >= this.offset && this.playbackPos < this.offset + width) {
            canvas.drawLine(this.playbackPos - this.offset, 0, this.playbackPos - this.offset, height, this.timecodePaint);
        }
    }
}
