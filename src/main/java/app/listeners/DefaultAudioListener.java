/*
 * Shared progress listener for AudioFile.open whose onProgress returns true for any value.
 * joinParts concatenates its four arguments, so ("a", 1, "b", 2) gives "a1b2".
 */
package app.listeners;

import app.audio.codec.AudioFile;

public final class DefaultAudioListener implements AudioFile.ProgressListener {
    public static final DefaultAudioListener INSTANCE = new DefaultAudioListener();

    public static String joinParts(String str, int i, String str2, int i2) {
        return str + i + str2 + i2;
    }

    @Override
    public boolean onProgress(double progress) {
        return true;
    }
}
