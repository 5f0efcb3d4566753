/*
 * Writes the trimmer's download progress into the dialog label; a progress of 42 gives "42%
 * Downloaded". It touches a view, so it must run on the UI thread.
 */
package app.listeners;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;

public final class DownloadProgressRunnable implements Runnable {
    public final AudioTrimmerActivity activity;

    public DownloadProgressRunnable(AudioTrimmerActivity audioTrimmerActivity) {
        this.activity = audioTrimmerActivity;
    }

    @Override
    public final void run() {
        AudioTrimmerActivity audioTrimmerActivity = this.activity;
        StringBuilder sb = new StringBuilder();
        sb.append(audioTrimmerActivity.progress);
        sb.append("% Downloaded");
        audioTrimmerActivity.progressBinding.label.setText(sb.toString());
    }
}
