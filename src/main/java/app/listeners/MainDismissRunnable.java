/*
 * Closes the main screen's loading dialog when run.
 */
package app.listeners;

import com.ralnoren.pandavas.djmusicmixer.MainActivity;

public final class MainDismissRunnable implements Runnable {
    public final MainActivity activity;

    public MainDismissRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        this.activity.loadingDialog.dismiss();
    }
}
