/*
 * On each call to get, builds one of three objects selected by the type fixed at construction.
 * These are context details with the current global settings, a ListenerGroup over a set, or a
 * wrapper around the default executor holder.
 */
package app.ads.component;

import android.content.Context;

import java.util.Set;

import runtime.Globals;

public final class ProviderFactory implements BindingFactory {

    public final int type;
    public final Binding dependency;

    public ProviderFactory(Binding dependency, int type) {
        this.type = type;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                Context context = ((ContextBinding) dependency).context();
                return new ContextDetails(context, Globals.instance.settings.current());
            case 1:
                Set set = ((SetBinding) dependency).get();
                return new ListenerGroup(set);
            default:
                // This branch never reads dependency, so for types other than 0 and 1 it may be
                // null.
                ExecutorHolder instance = ExecutorHolders.DEFAULT;
                Checks.notNull(instance);
                return new ExecutorWrapper(instance);
        }
    }
}
