// Stand-in for play-services-base's internal Binder base class (com.google.android.gms.internal.base.zab),
// the local end of a Google Play services callback. Obfuscated SDK internal, not meant to be extended.
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
