/*
 * Checks that CalendarStyle builds its day styles from a Material Components theme and refuses a
 * platform theme that lacks the calendar attributes.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import datepicker.CalendarItemStyle;

@RunWith(RobolectricTestRunner.class)
public class CalendarStyleTest {

    /**
     * Wraps the Robolectric application in a ContextThemeWrapper, so every attribute lookup by the
     * constructed style resolves against the given style resource rather than the application's
     * own theme.
     */
    private static Context themed(int theme) {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme);
    }

    @Test
    public void readsTheDayStylesOfAMaterialTheme() {
        CalendarStyle style = new CalendarStyle(
                themed(com.google.android.material.R.style.Theme_MaterialComponents_Light));
        // yearStyle holds the plain day style: outlined, unfilled. todayStyle holds the selected
        // day's: filled, not outlined.
        CalendarItemStyle day = (CalendarItemStyle) style.yearStyle;
        CalendarItemStyle selected = (CalendarItemStyle) style.todayStyle;
        assertNotEquals(0, day.strokeWidth);
        // The default color of the plain day's background list is fully transparent, so only its
        // outline draws.
        assertEquals(Color.TRANSPARENT, day.backgroundColor.getDefaultColor());
        assertEquals(0, selected.strokeWidth);
        // Alpha 255 means the selected day's fill is fully opaque, unlike the plain day's.
        assertEquals(255, Color.alpha(selected.backgroundColor.getDefaultColor()));
        assertTrue(day.insets.left > 0);
        assertTrue(style.dividerPaint instanceof Paint);
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesAThemeWithoutACalendarStyle() {
        // The platform Material theme has no calendar style attribute, so construction throws
        // instead of falling back to defaults.
        new CalendarStyle(themed(android.R.style.Theme_Material_Light));
    }
}
