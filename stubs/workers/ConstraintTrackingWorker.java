// Stand-in for WorkManager 2.7's androidx.work.impl.workers.ConstraintTrackingWorker, reduced to the
// members app.worker.ConstraintWorkerRunnable uses: the real lock, unmet flag, result future and
// setFutureRetry() are package-private, out of reach of app.worker.
package workers;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

/**
 * Unlike WorkManager's, this is no ListenableWorker.
 */
public class ConstraintTrackingWorker {
    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public final SettableFuture<ListenableWorker.Result> mFuture = SettableFuture.create();

    /** Ends the work with a retry, as the worker does when its constraints stop being met. */
    public void setFutureRetry() {
        mFuture.set(ListenableWorker.Result.retry());
    }
}
