/*
 * Opens the main screen's loading dialog when run.
 */
package app.listeners;

import com.ralnoren.pandavas.djmusicmixer.MainActivity;

public final class MainShowRunnable implements Runnable {
    public final MainActivity activity;

    public MainShowRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        this.activity.loadingDialog.show();
    }
}
