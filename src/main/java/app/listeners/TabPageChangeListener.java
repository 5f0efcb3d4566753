/*
 * Keeps the music player's four tab headers in step with its ViewPager2. Only onPageScrolled does
 * any work; the other two callbacks are empty.
 */
package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MusicPlayActivity activity;

    public TabPageChangeListener(MusicPlayActivity musicPlayActivity) {
        this.activity = musicPlayActivity;
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        MusicPlayActivity musicPlayActivity = this.activity;
        // position is the first page being shown, so while swiping from page 1 to page 2 the
        // second tab stays selected until the scroll settles. Positions 0 to 3 select exactly one
        // tab.
        musicPlayActivity.binding.content.firstTab.setSelected(position == 0);
        musicPlayActivity.binding.content.secondTab.setSelected(position == 1);
        musicPlayActivity.binding.content.thirdTab.setSelected(position == 2);
        musicPlayActivity.binding.content.fourthTab.setSelected(position == 3);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
