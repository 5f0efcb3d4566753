/*
 * Dispatches on kind. Kind 0 finishes the ActionPopup of a DialogCloseCallback target; any other
 * kind writes an AudioExportThread activity's errorMessage into its message text. The target must
 * match its kind, or the cast throws ClassCastException.
 */
package app.ads;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;

import app.listeners.AudioExportThread;

public final class PostedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                ((DialogCloseCallback) this.target).dialog.finishAndDismiss();
                return;
            default:
                AudioTrimmerActivity activity = ((AudioExportThread) this.target).activity;
                activity.binding.messageText.setText(activity.errorMessage);
                return;
        }
    }

    public PostedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
