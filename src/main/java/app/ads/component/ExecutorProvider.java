/*
 * Builds one of three objects from a single dependency, chosen by the type fixed at construction;
 * get creates a new object on each call.
 */
package app.ads.component;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import core.Origin;

public final class ExecutorProvider implements BindingFactory {

    public final int type;
    public final Binding dependency;

    public ExecutorProvider(Binding dependency, int type) {
        this.type = type;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        // Type 0 reads the context straight from a ContextBinding without calling get, and type 1
        // unwraps an Origin. Any other type needs a dependency that yields a ThreadFactory.
        switch (type) {
            case 0:
                Context context = ((ContextBinding) dependency).context();
                return new ContextHelper(context);
            case 1:
                Origin factory = (Origin) dependency.get();
                return new OriginWrapper(factory);
            default:
                // A single-thread scheduled pool wrapped so callers cannot cast it back and
                // reconfigure it.
                ScheduledExecutorService service = Executors.unconfigurableScheduledExecutorService(
                        Executors.newScheduledThreadPool(1, (ThreadFactory) dependency.get()));
                Checks.notNull(service);
                return service;
        }
    }
}
