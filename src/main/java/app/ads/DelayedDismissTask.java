package app.ads;

/**
 * Posted by InterstitialCloseListener to dismiss its popup after the delay.
 */
public final class DelayedDismissTask implements Runnable {
    public final InterstitialCloseListener owner;

    public DelayedDismissTask(InterstitialCloseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.dialog.finishAndDismiss();
    }
}
