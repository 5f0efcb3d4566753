/*
 * Bridges progress reports from AudioFile to the trimmer screen's progress bar. It throttles
 * updates by time and lets the activity's keepProcessing flag stop the work.
 */
package app.listeners;

import android.util.Log;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;

import app.audio.codec.AudioFile;

public final class AudioTrimmerProgressListener implements AudioFile.ProgressListener {
    public final AudioTrimmerActivity activity;

    // Updates the progress bar at most every 100 ms; the return value tells whether to keep going.
    @Override
    public final boolean onProgress(double d) {
        AudioTrimmerActivity audioTrimmerActivity = activity;
        long now = audioTrimmerActivity.getCurrentTime();
        // The check is strict, so a report exactly 100 units after the last update is still
        // skipped. Skipped reports leave lastProgressUpdate unchanged.
        if (now - audioTrimmerActivity.lastProgressUpdate > 100) {
            // d is treated as a completed fraction and scaled by the bar's maximum, then
            // truncated. For example, a max of 100 and d = 0.456 give progress 45.
            audioTrimmerActivity.progress = Integer.valueOf((int) (((double) audioTrimmerActivity.binding.progressBar.getMax()) * d));
            audioTrimmerActivity.binding.progressBar.setProgress(audioTrimmerActivity.progress.intValue());
            Log.d("chmax", "reportProgress: " + audioTrimmerActivity.binding.progressBar.getMax());
            Log.d("chfc", "reportProgress: " + d);
            audioTrimmerActivity.runOnUiThread(new DownloadProgressRunnable(audioTrimmerActivity));
            Log.d("TAG", "reportProgress: " + audioTrimmerActivity.progress);
            // The timestamp is reset only after an update actually runs, so the next update waits
            // a full interval from this one.
            audioTrimmerActivity.lastProgressUpdate = now;
        }
        return audioTrimmerActivity.keepProcessing;
    }

    public AudioTrimmerProgressListener(AudioTrimmerActivity audioTrimmerActivity) {
        activity = audioTrimmerActivity;
    }
}
