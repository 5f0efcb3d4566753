/*
 * Applies RapidViewInitializer to a plain FrameLayout whose attributes give layout_width 540px and
 * layout_height wrap_content, then attaches the view with matching params, as the inflater would
 * do after the constructor. The width must come out as half the screen width, which fits a design
 * width of 1080 px, while wrap_content stays as it is.
 */
package rapid;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RapidViewInitializerTest {
    @Test
    public void pxSizesScaleFromTheDesignWidthWhenAttached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        FrameLayout view = new FrameLayout(activity);
        // what RapidFrameLayout's constructor does with its XML attributes
        new RapidViewInitializer(activity, view, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "540px")
                .addAttribute(android.R.attr.layout_height, "wrap_content").build());
        // as the inflater does, the params come after the constructor
        activity.setContentView(view, new FrameLayout.LayoutParams(540, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Example: on a screen 720 px wide, 540 becomes round(720 / 2) = 360.
        assertEquals(Math.round(screenWidth / 2f), view.getLayoutParams().width);
        // wrap_content is not a pixel size, so it is not scaled.
        assertEquals(FrameLayout.LayoutParams.WRAP_CONTENT, view.getLayoutParams().height);
    }
}
