package app.listeners;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;

/**
 * Makes the start marker fully opaque and records it as visible.
 */
public final class AlphaRunnable implements Runnable {
    public final AudioTrimmerActivity activity;

    public AlphaRunnable(AudioTrimmerActivity audioTrimmerActivity) {
        this.activity = audioTrimmerActivity;
    }

    @Override
    public final void run() {
        AudioTrimmerActivity audioTrimmerActivity = this.activity;
        audioTrimmerActivity.startMarkerVisible = true;
        audioTrimmerActivity.binding.startMarker.setAlpha(1.0f);
    }
}
