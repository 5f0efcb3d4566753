package app.ads;

/**
 * Posted by RewardedCloseListener to dismiss its popup after the delay.
 */
public final class DelayedDismissTask implements Runnable {
    public final RewardedCloseListener owner;

    public DelayedDismissTask(RewardedCloseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.dialog.finishAndDismiss();
    }
}
