/*
 * Shows the album/artist screen's progress dialog when run. DismissDialogRunnable dismisses the
 * same dialog; both must run on the UI thread.
 */
package app.listeners;

import com.ralnoren.pandavas.djmusicmixer.AlbumArtistsActiity;

public final class ShowDialogRunnable implements Runnable {
    public final AlbumArtistsActiity activity;

    public ShowDialogRunnable(AlbumArtistsActiity albumArtistsActiity) {
        this.activity = albumArtistsActiity;
    }

    @Override
    public final void run() {
        this.activity.progressDialog.show();
    }
}
