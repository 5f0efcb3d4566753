/*
 * Keeps the activity's tab selection in step with the pager while it scrolls, passing on the
 * scrolled position; state changes and page selection are ignored.
 */
package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.ralnoren.pandavas.djmusicmixer.CreationActivity;

public final class CreationPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final CreationActivity activity;

    public CreationPageChangeListener(CreationActivity creationActivity) {
        this.activity = creationActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called many times while a drag is in progress; position is the index of the leftmost
        // page in view, so the tab changes only once the next page has fully taken over.
        this.activity.selectTab(position);
    }

    @Override
    public final void onPageSelected(int i) {
    }
}
