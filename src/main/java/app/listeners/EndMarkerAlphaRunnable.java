/*
 * Marks the trimmer's end marker as visible and brings it back to full opacity; the flag and the
 * alpha are set together so they stay in step.
 */
package app.listeners;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;

public final class EndMarkerAlphaRunnable implements Runnable {
    public final AudioTrimmerActivity activity;

    public EndMarkerAlphaRunnable(AudioTrimmerActivity audioTrimmerActivity) {
        this.activity = audioTrimmerActivity;
    }

    @Override
    public final void run() {
        AudioTrimmerActivity audioTrimmerActivity = this.activity;
        audioTrimmerActivity.endMarkerVisible = true;
        audioTrimmerActivity.binding.endMarker.setAlpha(1.0f);
    }
}
