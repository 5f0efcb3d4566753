/*
 * Supplies CreationFragment pages to a ViewPager2 in CreationActivity. Fragments must be added
 * through addFragment before the pager asks for them, and each one gets the host activity as it is
 * stored.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralnoren.pandavas.djmusicmixer.CreationActivity;

import app.playlist.CreationFragment;

import java.util.ArrayList;

/** This is the adapter for swipe screen in {@link com.ralnoren.pandavas.djmusicmixer.CreationActivity}.*/
public final class CreationPagerAdapter extends FragmentStateAdapter {

    public final FragmentActivity activity;
    public ArrayList fragments = new ArrayList();

    public final void addFragment(CreationFragment fragment){
        // The cast needs the host to be a CreationActivity, or it throws ClassCastException.
        fragment.activity = (CreationActivity) activity;
        fragments.add(fragment);
    }

    public CreationPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.activity = fragmentActivity;
    }

    @Override
    public final int getItemCount() {
        // The count is fixed at 3, so at least three fragments must be added, or createFragment
        // throws IndexOutOfBoundsException.
        return 3;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the stored instance rather than building a new fragment.
        return (Fragment)this.fragments.get(position);
    }

}
