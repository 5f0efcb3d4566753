package auth.signin;

import binder.BinderStub;

/**
 * Base for binder stubs that implement {@link SignInCallbacks}.
 */

public abstract class AbstractSignInCallbacks extends BinderStub implements SignInCallbacks {
}
