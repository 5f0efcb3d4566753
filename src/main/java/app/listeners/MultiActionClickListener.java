/*
 * One click listener class shared by several screens. action picks what happens, and target is the
 * object acted on, cast to the type that action needs. Action 0 toggles a DJ loop, 1 moves the
 * music screen's pager, 2 picks a ringtone from a list row, and any other value dismisses a
 * fragment's dialog.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.RingtoneAdapter;
import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;
import com.ralnoren.pandavas.djmusicmixer.RingtoneTuneActivity;
import app.playlist.MusicPlayFragment;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * This must agree with target's type: 0 needs a DJMixerActivity, 1 a MusicPlayActivity, 2 a
     * RingtoneAdapter.ViewHolder, and anything else a MusicPlayFragment. A mismatch throws
     * ClassCastException at the cast.
     */
    public final int action;
    public final Object target;

    public MultiActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                DJMixerActivity dJMixerActivity = (DJMixerActivity) this.target;
                // The same 250 is used in PlaylistSaveClickListener's action 1, which passes true
                // instead of false.
                dJMixerActivity.toggleLoop(false, 250);
                return;
            case 1:
                MusicPlayActivity musicPlayActivity = (MusicPlayActivity) this.target;
                // Page index 2 is the third page; TabPageChangeListener marks thirdTab selected
                // for it.
                musicPlayActivity.binding.content.viewPager.setCurrentItem(2);
                return;
            case 2:
                RingtoneAdapter.ViewHolder viewHolder = (RingtoneAdapter.ViewHolder) this.target;
                // A holder that is no longer bound to a row reports NO_POSITION and is ignored.
                if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    RingtoneTuneActivity ringtoneTuneActivity = viewHolder.adapter.activity;
                    if (ringtoneTuneActivity != null) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        boolean isFirst = viewHolder.adapter.isFirst;
                        ringtoneTuneActivity.optionsDialog.dismiss();
                        // isFirst tells which of the two slots the list fills. The name is read
                        // from namesOne or namesTwo at the row position, so that list must be in
                        // the same order as the rows.
                        if (isFirst) {
                            ringtoneTuneActivity.selectedIndexOne = adapterPosition;
                            ringtoneTuneActivity.selectedNameOne = (String) ringtoneTuneActivity.namesOne.get(adapterPosition);
                            ringtoneTuneActivity.binding.nameOneView.setText(ringtoneTuneActivity.selectedNameOne);
                            ringtoneTuneActivity.adapter.selectedIndex = ringtoneTuneActivity.selectedIndexOne;
                        } else {
                            ringtoneTuneActivity.selectedIndexTwo = adapterPosition;
                            ringtoneTuneActivity.selectedNameTwo = (String) ringtoneTuneActivity.namesTwo.get(adapterPosition);
                            ringtoneTuneActivity.binding.nameTwoView.setText(ringtoneTuneActivity.selectedNameTwo);
                            ringtoneTuneActivity.adapter.selectedIndex = ringtoneTuneActivity.selectedIndexTwo;
                        }
                        // selectedIndex now points at the chosen row, and redrawing the whole list
                        // shows the new choice.
                        ringtoneTuneActivity.adapter.notifyDataSetChanged();
                    }
                }
                return;
            default:
                ((MusicPlayFragment) this.target).dialog.dismiss();
                return;
        }
    }
}
