/*
 * Resolves each pending result in list order and applies every non-null SignalContributor it
 * yields to the same value. It then returns that value, so the contributors' changes accumulate on
 * one object.
 */
package app.ads.component;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class FutureListCallable implements Callable {

    public final List futures;
    public final Object value;

    public FutureListCallable(List futures, Object value) {
        this.futures = futures;
        this.value = value;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        List futureList = this.futures;
        Object result = this.value;
        Iterator iterator = futureList.iterator();
        while (iterator.hasNext()) {
            PendingResult future = (PendingResult) iterator.next();
            // A null result is skipped. An exception from get propagates out of call, and the
            // remaining contributors do not run.
            SignalContributor listener = (SignalContributor) future.get();
            if (listener != null) {
                listener.contribute(result);
            }
        }
        return result;
    }
}
