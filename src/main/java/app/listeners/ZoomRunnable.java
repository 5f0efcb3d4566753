/*
 * Applies a zoom level to the trimmer's waveform: it focuses the start marker, sets the zoom,
 * applies the screen density and redraws. The zoom and density are set before updateDisplay so the
 * redraw uses both.
 */
package app.listeners;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;

public final class ZoomRunnable implements Runnable {
    public final AudioTrimmerActivity activity;
    public final int zoomLevel;

    public ZoomRunnable(AudioTrimmerActivity audioTrimmerActivity, int i2) {
        this.activity = audioTrimmerActivity;
        this.zoomLevel = i2;
    }

    @Override
    public final void run() {
        AudioTrimmerActivity audioTrimmerActivity = this.activity;
        int i2 = this.zoomLevel;
        audioTrimmerActivity.binding.startMarker.requestFocus();
        // Focus moves to the start marker before the zoom, so the redraw that follows is done with
        // that marker in focus.
        audioTrimmerActivity.onMarkerFocus(audioTrimmerActivity.binding.startMarker);
        audioTrimmerActivity.binding.waveformView.setZoomLevel(i2);
        audioTrimmerActivity.binding.waveformView.applyDensity(audioTrimmerActivity.density);
        audioTrimmerActivity.updateDisplay();
    }
}
