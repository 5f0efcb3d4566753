/*
 * Runs one of two jobs by mode. Mode 0 redraws the trimmer display. Any other mode builds the
 * creation screen's pager: three CreationFragments for the dj, ringtone and beat lists, added in
 * that order so they become pages 0, 1 and 2. It then attaches the adapter to the pager and closes
 * the loading dialog.
 */
package app.listeners;

import app.base.BaseActivity;
import app.playlist.CreationFragment;
import app.ui.CreationPagerAdapter;
import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;
import com.ralnoren.pandavas.djmusicmixer.CreationActivity;

public final class TaskRunnable implements Runnable {
    public final int mode;

    public final BaseActivity owner;

    public TaskRunnable(BaseActivity owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((AudioTrimmerActivity) this.owner).updateDisplay();
                return;
            default:
                CreationActivity creationActivity = (CreationActivity) this.owner;
                CreationPagerAdapter adapter = new CreationPagerAdapter(creationActivity);
                // Stored on the activity first, because the next two fragments are added through
                // that field.
                creationActivity.pagerAdapter = adapter;
                creationActivity.djFragment = CreationFragment.newInstance("dj", creationActivity.djFiles);
                creationActivity.ringtoneFragment = CreationFragment.newInstance("ringtone", creationActivity.ringtoneFiles);
                creationActivity.beatFragment = CreationFragment.newInstance("beat", creationActivity.beatFiles);
                adapter.addFragment(creationActivity.djFragment);
                creationActivity.pagerAdapter.addFragment(creationActivity.ringtoneFragment);
                creationActivity.pagerAdapter.addFragment(creationActivity.beatFragment);
                // Attached only after all three fragments are added, so the pager starts with the
                // full page set.
                creationActivity.binding.viewPager.setAdapter(creationActivity.pagerAdapter);
                // The loading dialog closes only once the pages are in place.
                creationActivity.loadingDialog.dismiss();
                return;
        }
    }
}
