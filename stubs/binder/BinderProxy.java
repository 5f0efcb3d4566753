// Stand-in for play-services-base's internal Binder proxy base (com.google.android.gms.internal.base.zaa),
// whose remote binder and descriptor fields are private there.
package binder;

import android.os.IBinder;

public abstract class BinderProxy {
    public final IBinder remote;
    public final String descriptor;

    protected BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
