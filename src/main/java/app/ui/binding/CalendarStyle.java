/*
 * Groups eight values under calendar-style names. They are filled either from eight
 * caller-supplied views or from the theme's materialCalendarStyle. The Context constructor
 * resolves that theme attribute and reads seven item styles by index through
 * CalendarItemStyle.create. It then builds a Paint coloured from one more entry. The fields are
 * typed Object, so users must cast them to whatever the chosen constructor stored.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

import com.ralnoren.pandavas.djmusicmixer.R;

import datepicker.CalendarItemStyle;

public final class CalendarStyle {
    public final Object yearStyle;
    public final Object selectedDayStyle;
    public final Object todayStyle;
    public final Object dayStyle;
    public final Object rangeFillColor;
    public final Object invalidDayStyle;
    public final Object selectedYearStyle;
    public final Object dividerPaint;

    /**
     * Stores the given views as they are, with no checks; no theme attributes are read, and null
     * arguments stay null.
     */
    public CalendarStyle(ConstraintLayout yearStyle, 
                          ImageView todayStyle, 
                          SeekBar selectedYearStyle, 
                          SeekBar selectedDayStyle, 
                          ImageView dayStyle, 
                          ImageView rangeFillColor, 
                          ImageView invalidDayStyle, 
                          TextView dividerPaint) {
        this.yearStyle = yearStyle;
        this.todayStyle = todayStyle;
        this.selectedYearStyle = selectedYearStyle;
        this.selectedDayStyle = selectedDayStyle;
        this.dayStyle = dayStyle;
        this.rangeFillColor = rangeFillColor;
        this.invalidDayStyle = invalidDayStyle;
        this.dividerPaint = dividerPaint;
    }

    public CalendarStyle(Context context) {
                // MaterialAttributes.resolveOrThrow throws when the theme has no
                // materialCalendarStyle, and the exception names MaterialCalendar's canonical
                // class. The resolved style id is then read against the MaterialCalendar
                // styleable.
                TypedArray obtainStyledAttributes = context.obtainStyledAttributes(
                        MaterialAttributes.resolveOrThrow(
                                context,
                                R.attr.materialCalendarStyle,
                                MaterialCalendar.class.getCanonicalName()),
                        com.google.android.material.R.styleable.MaterialCalendar);
                // getResourceId returns the 0 default when the entry at that styleable index is
                // not set; the same default applies to each item style below.
                this.yearStyle =
                        CalendarItemStyle.create(
                                context, obtainStyledAttributes.getResourceId(3, 0));
                this.selectedDayStyle =
                        CalendarItemStyle.create(
                                context, obtainStyledAttributes.getResourceId(1, 0));
                this.todayStyle =
                        CalendarItemStyle.create(
                                context, obtainStyledAttributes.getResourceId(2, 0));
                this.dayStyle =
                        CalendarItemStyle.create(
                                context, obtainStyledAttributes.getResourceId(4, 0));
                // This is read before the recycle call below, and only its default colour is used,
                // at the Paint step.
                ColorStateList lineColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, 6);
                this.rangeFillColor =
                        CalendarItemStyle.create(
                                context, obtainStyledAttributes.getResourceId(8, 0));
                this.invalidDayStyle =
                        CalendarItemStyle.create(
                                context, obtainStyledAttributes.getResourceId(7, 0));
                this.selectedYearStyle =
                        CalendarItemStyle.create(
                                context, obtainStyledAttributes.getResourceId(9, 0));
                // A fresh Paint per instance: only its colour comes from the styled attributes,
                // and every other Paint setting stays at its default.
                Paint paint = new Paint();
                this.dividerPaint = paint;
                paint.setColor(lineColor.getDefaultColor());
                // This must follow every read from the TypedArray, because a recycled array may
                // not be used again.
                obtainStyledAttributes.recycle();
        }
}
