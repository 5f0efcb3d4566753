package app.worker;

import workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runnable that, under the worker's lock, either runs the worker's setFutureRetry() or links the
 * worker's own future to the given one.
 */
public final class ConstraintWorkerRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture future;

    public ConstraintWorkerRunnable(ConstraintTrackingWorker constraintTrackingWorker, ListenableFuture future) {
        this.worker = constraintTrackingWorker;
        this.future = future;
    }

    public final void run() {
        // The unmet-constraints check and the future hand-off happen under one lock, so constraint
        // changes cannot interleave between them.
        synchronized (worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.mFuture.setFuture(future);
            }
        }
    }
}
