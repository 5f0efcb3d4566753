package com.ralnoren.pandavas.djmusicmixer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralnoren.pandavas.djmusicmixer.R;

/**
 * A deck's level meter: a bar filled from the bottom in proportion to the level, 0 (silent) to 1
 * (full scale).
 */
public class VuMeterView extends View {
    private final Paint paint = new Paint();
    private float level;

    public VuMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setColor(ContextCompat.getColor(context, R.color.green));
    }

    public void setLevel(float level) {
        // The level is clamped to 0..1 before it is stored.
        this.level = Math.max(0f, Math.min(1f, level));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        // The bar's top is height * (1 - level): level 0.25 in a 200 px view fills from 150 to
        // 200.
        canvas.drawRect(0, height * (1f - this.level), getWidth(), height, this.paint);
    }
}
