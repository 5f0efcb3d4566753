/*
 * A client-side proxy that marshals a SignInRequest and a callback binder into one parcel and
 * sends it as one transaction to the remote sign-in service.
 */
package auth.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderProxy;
import binder.BinderStub;

/**
 * Remote proxy for the sign-in service.
 */

public final class SignInServiceProxy extends BinderProxy {
  public SignInServiceProxy(IBinder binder) {
    super(binder, "com.google.android.gms.signin.internal.ISignInService");
  }

  public final void signIn(SignInRequest request,
      SignInCallbacks callback)
      throws RemoteException {
    var data =
        Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    // The 1 marks a non-null request ahead of its fields, so request must not be null, since
    // writeToParcel is called on it.
    data.writeInt(1);
    request.writeToParcel(data, 0);
    // callback must be null or a BinderStub; any other SignInCallbacks implementation fails this
    // cast.
    data.writeStrongBinder(callback == null ? null : (BinderStub) callback);
    var reply =
        Parcel.obtain();
    try {
      remote.transact(12, data, reply, 0);
      reply.readException();
    } finally {
      data.recycle();
      reply.recycle();
    }
  }
}
