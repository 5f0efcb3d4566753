/*
 * Dispatches a click by kind: kind 0 calls toggleLoop on the mixer activity, kind 1 collapses the
 * music player's sliding panel, and any other kind passes the tapped playlist row's name to the
 * adapter's host activity. The target is an Object because the last kind takes a view holder
 * instead of an activity.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;
import com.ralnoren.pandavas.djmusicmixer.view.slideup.SlidingUpPanelLayout;

import app.ui.PlaylistAdapter;

public final class PanelClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public PanelClickListener(final Object target,final int kind) {
        this.kind=kind;
        this.target=target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:
                ((DJMixerActivity) target).toggleLoop(false,2000);
                break;
            case 1:
                final MusicPlayActivity activity=(MusicPlayActivity)target;
                // Sets COLLAPSED outright rather than toggling, so repeated clicks leave the panel
                // collapsed.
                activity.binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                break;
            default:
                final PlaylistAdapter.PlaylistViewHolder holder=(PlaylistAdapter.PlaylistViewHolder)target;
                // A position of -1 or a missing activity means the click is ignored. The activity
                // must implement PlaylistSelectListener, or the cast throws.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION && holder.outer.activity != null) {
                    ((PlaylistAdapter.PlaylistSelectListener) holder.outer.activity).onItemSelected(holder.outer.names.get(holder.getAdapterPosition()));
                }
                break;
        }
    }
}
