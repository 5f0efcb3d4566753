/*
 * Marks the trimmer's start marker as visible and brings it back to full opacity; the flag and the
 * alpha are set together so they stay in step.
 */
package app.listeners;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;

public final class StartMarkerAlphaRunnable implements Runnable {
    public final AudioTrimmerActivity activity;

    public StartMarkerAlphaRunnable(AudioTrimmerActivity audioTrimmerActivity) {
        this.activity = audioTrimmerActivity;
    }

    @Override
    public final void run() {
        AudioTrimmerActivity audioTrimmerActivity = this.activity;
        audioTrimmerActivity.startMarkerVisible = true;
        audioTrimmerActivity.binding.startMarker.setAlpha(1.0f);
    }
}
