package app.messages;

import app.listeners.AudioLoadThread;

/**
 * Posted to the UI thread with a message to show. Kind 1 comes from the trimmer's load thread,
 * for a file no reader takes, and shows the message as the trimmer's error.
 */
public final class MessageRunnable implements Runnable {
    public final Object owner;
    public final String message;
    public final int kind;

    public MessageRunnable(Object owner, String message, int kind) {
        this.owner = owner;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Other kinds do nothing. The new Exception carries no cause, so only the message says
        // what went wrong.
        if (this.kind == 1) {
            ((AudioLoadThread) this.owner).activity.showError(new Exception(), this.message);
        }
    }
}
