// Stand-in for Play services' sign-in callback interface (com.google.android.gms.signin.internal.zae,
// ISignInCallbacks): the binder interface that AbstractSignInCallbacks implements and the proxy sends.
package auth.signin;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {
}
