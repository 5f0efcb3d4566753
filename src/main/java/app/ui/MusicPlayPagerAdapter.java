/*
 * Supplies MusicPlayFragment pages to a ViewPager2 in MusicPlayActivity. The page count follows
 * the number of fragments added through addFragment, and each added fragment gets the host
 * activity as it is stored.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;

import app.playlist.MusicPlayFragment;

import java.util.ArrayList;

/** This is the adapter for swipe screen in {@link com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity}.*/
public final class MusicPlayPagerAdapter extends FragmentStateAdapter {

    public final FragmentActivity activity;

    public ArrayList fragments = new ArrayList();

    public final void addFragment(MusicPlayFragment fragment){
        // The cast needs the host to be a MusicPlayActivity, or it throws ClassCastException.
        fragment.activity = (MusicPlayActivity) activity;
        fragments.add(fragment);
    }

    public MusicPlayPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.activity = fragmentActivity;
    }

    @Override
    public final int getItemCount() {
        // The count follows the list, but the pager sees later additions only after it is notified
        // of them.
        return this.fragments.size();
    }

    @Override
    public final Fragment createFragment(int position) {

        // Returns the stored instance, so a position must already have its fragment added.
        return (Fragment)this.fragments.get(position);

    }

}
