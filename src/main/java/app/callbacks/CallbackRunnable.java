package app.callbacks;

import app.listeners.AudioLoadThread;

/**
 * Posted to the UI thread when a background job ends well. Kind 1 comes from the trimmer's load
 * thread and shows the loaded file.
 */
public final class CallbackRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public CallbackRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Other kinds do nothing; kind 1 needs owner to be an AudioLoadThread, or the cast throws.
        if (this.kind == 1) {
            ((AudioLoadThread) this.owner).activity.onAudioLoaded();
        }
    }
}
