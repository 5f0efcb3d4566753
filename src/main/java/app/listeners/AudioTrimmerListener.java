/*
 * Keeps an AudioTrimmerActivity reference to stand as an AudioTrimmer.Listener. It adds no methods
 * of its own.
 */
package app.listeners;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;

import app.trimmer.AudioTrimmer;

public final class AudioTrimmerListener implements AudioTrimmer.Listener {
    public final AudioTrimmerActivity activity;

    public AudioTrimmerListener(AudioTrimmerActivity audioTrimmerActivity) {
        activity = audioTrimmerActivity;
    }
}
