package app.listeners;

import android.util.Log;
import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;
import com.ralnoren.pandavas.djmusicmixer.view.slideup.SlidingUpPanelLayout;

/**
 * Keeps the sliding panel's children in step with its drag: the mini player fades out as the
 * expanded header and controls fade in.
 */
public final class MusicPlayPanelListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final MusicPlayActivity activity;

    @Override
    public final void onPanelStateChanged(SlidingUpPanelLayout.PanelState panelState) {
        Log.i("TAG000", "onPanelStateChanged " + panelState);
        // The mini player is hidden only when fully expanded.
        activity.binding.footer.miniPlayer.setVisibility(panelState == SlidingUpPanelLayout.PanelState.EXPANDED ? View.GONE : View.VISIBLE);
        activity.binding.footer.expandedHeader.setVisibility(SlidingUpPanelLayout.PanelState.COLLAPSED != panelState ? View.VISIBLE : View.GONE);
        // Collapsed uses INVISIBLE rather than GONE, so the controls keep their layout space
        // while hidden.
        activity.binding.footer.expandedControls.setVisibility(panelState == SlidingUpPanelLayout.PanelState.COLLAPSED ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public final void onPanelSlide(float slideOffset) {
        // The slide offset runs from 0 (collapsed) to 1 (expanded), so the mini player's alpha
        // is the inverse of the header's.
        activity.binding.footer.miniPlayer.setAlpha(1.0f - slideOffset);
        // Every view is forced visible while dragging because the state callback may have hidden
        // it at either end.
        activity.binding.footer.miniPlayer.setVisibility(View.VISIBLE);
        activity.binding.footer.expandedHeader.setAlpha(slideOffset);
        activity.binding.footer.expandedHeader.setVisibility(View.VISIBLE);
        activity.binding.footer.expandedControls.setAlpha(slideOffset);
        activity.binding.footer.expandedControls.setVisibility(View.VISIBLE);
    }

    public MusicPlayPanelListener(MusicPlayActivity musicPlayActivity) {
        activity = musicPlayActivity;
    }
}
