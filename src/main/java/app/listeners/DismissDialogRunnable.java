/*
 * Dismisses the album/artist screen's progress dialog when run. This is the same dialog
 * ShowDialogRunnable shows, so it must run on the UI thread.
 */
package app.listeners;

import com.ralnoren.pandavas.djmusicmixer.AlbumArtistsActiity;

public final class DismissDialogRunnable implements Runnable {
    public final AlbumArtistsActiity activity;

    public DismissDialogRunnable(AlbumArtistsActiity albumArtistsActiity) {
        this.activity = albumArtistsActiity;
    }

    @Override
    public final void run() {
        this.activity.progressDialog.dismiss();
    }
}
