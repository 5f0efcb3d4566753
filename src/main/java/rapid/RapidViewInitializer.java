package rapid;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes a Rapid layout to the screen: a layout_width or layout_height that its XML gives in px is
 * a size on a 1080 px wide design (as ScreenUtils sizes views) and is scaled to this screen's
 * width. Sizes in dp, match_parent and wrap_content stay as they are. The inflater sets the layout
 * params only after the view's constructor, so they are scaled when the view is attached.
 */
public final class RapidViewInitializer {
    /**
     * A 540 px size in the XML on a 1440 px wide screen becomes 540 * 1440 / 1080 = 720.
     */
    private static final int DESIGN_WIDTH = 1080;
    // Marks a size that the XML does not give in px.
    private static final int UNSCALED = Integer.MIN_VALUE;

    public RapidViewInitializer(Context context, View view, AttributeSet attrs) {
        // Attribute ids in ascending order, as obtainStyledAttributes needs them.
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[] {android.R.attr.layout_width, android.R.attr.layout_height});
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Indexes follow the order of the attribute array above: 0 is width, 1 is height.
        final int width = scaled(a.peekValue(0), screenWidth);
        final int height = scaled(a.peekValue(1), screenWidth);
        a.recycle();
        // With neither size in px, no listener is added and the view keeps its XML sizes.
        if (width == UNSCALED && height == UNSCALED) {
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removed on the first attach, so a later attach does not overwrite params changed
                // since.
                v.removeOnAttachStateChangeListener(this);
                ViewGroup.LayoutParams params = v.getLayoutParams();
                if (params == null) {
                    return;
                }
                if (width != UNSCALED) {
                    params.width = width;
                }
                if (height != UNSCALED) {
                    params.height = height;
                }
                // Changing params alone does not remeasure the view.
                v.requestLayout();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private static int scaled(TypedValue value, int screenWidth) {
        if (value == null || value.type != TypedValue.TYPE_DIMENSION
                || value.getComplexUnit() != TypedValue.COMPLEX_UNIT_PX) {
            return UNSCALED;
        }
        // Rounded to the nearest pixel.
        return Math.round(TypedValue.complexToFloat(value.data) * screenWidth / DESIGN_WIDTH);
    }
}
