/*
 * Checks that ConstraintWorkerRunnable asks a ConstraintTrackingWorker to retry when its
 * constraints are unmet. Otherwise the runnable ties the worker's own future to the inner future
 * and copies its result once that result arrives.
 */
package app.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

import org.junit.Test;

import workers.ConstraintTrackingWorker;

public class ConstraintWorkerRunnableTest {

    @Test
    public void unmetConstraintsRetryElseTheWorkFollowsTheInnerResult() throws Exception {
        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
        unmet.mAreConstraintsUnmet = true;
        new ConstraintWorkerRunnable(unmet, SettableFuture.create()).run();
        // The flag alone decides: the inner future is never set, yet the worker's future already
        // holds retry.
        assertEquals(ListenableWorker.Result.retry(), unmet.mFuture.get());

        ConstraintTrackingWorker met = new ConstraintTrackingWorker();
        SettableFuture<ListenableWorker.Result> inner = SettableFuture.create();
        new ConstraintWorkerRunnable(met, inner).run();
        // Running does not complete the worker's future; it stays pending until the inner future
        // below is set.
        assertFalse(met.mFuture.isDone());
        inner.set(ListenableWorker.Result.success());
        assertEquals(ListenableWorker.Result.success(), met.mFuture.get());
    }
}
