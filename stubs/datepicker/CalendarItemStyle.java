// Stand-in for Material's CalendarItemStyle (com.google.android.material.datepicker.CalendarItemStyle),
// whose create() is package-private: reads a calendar item style's insets, colours, stroke and shape.
package datepicker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Reads one MaterialCalendarItem style into insets, fill, text and stroke colour lists, stroke
 * width and shape, all at create time, and keeps only these values; there is no method that
 * applies them to a view, unlike Material's class, which styles a TextView with them.
 */
public final class CalendarItemStyle {
    public final Rect insets;
    public final ColorStateList backgroundColor;
    public final ColorStateList textColor;
    public final ColorStateList strokeColor;
    public final int strokeWidth;
    public final ShapeAppearanceModel itemShape;

    private CalendarItemStyle(Context context, TypedArray a) {
        insets = new Rect(a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0),
                a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0),
                a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0),
                a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0));
        backgroundColor = MaterialResources.getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemFillColor);
        textColor = MaterialResources.getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemTextColor);
        strokeColor = MaterialResources.getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemStrokeColor);
        strokeWidth = a.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        itemShape = ShapeAppearanceModel.builder(context,
                a.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0),
                a.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)).build();
    }

    /** Reads the item style with the given resource id, which must not be 0. */
    public static CalendarItemStyle create(Context context, int styleResId) {
        if (styleResId == 0) {
            throw new IllegalArgumentException("Cannot create a CalendarItemStyle with a styleResId of 0");
        }
        TypedArray a = context.obtainStyledAttributes(styleResId, R.styleable.MaterialCalendarItem);
        CalendarItemStyle style = new CalendarItemStyle(context, a);
        a.recycle();
        return style;
    }
}
