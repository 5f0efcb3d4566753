/*
 * Checks that the sign-in response, consent and resolution types survive a Parcel round trip and
 * how each derives its status. It also checks that the service proxy writes a sign-in request as
 * binder transaction 12 behind the service's interface token.
 */
package auth.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SignInParcelTest {

    /**
     * Writes, rewinds to position 0, then reads with the creator. Without the rewind the read
     * would start after the written data. The parcel goes back to the pool only after the copy is
     * built.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void responseAndConsentSurviveAParcel() {
        SignInResponse response = roundTrip(
                new SignInResponse(7, new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED), null),
                SignInResponse.CREATOR);
        assertEquals(7, response.responseCode);
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, response.accountInfo.getErrorCode());
        // A null scope list is read back as null, not as an empty list.
        assertNull(response.grantedScopes);

        ConsentResult consent = roundTrip(
                new ConsentResult(Arrays.asList("email", "profile"), "token"), ConsentResult.CREATOR);
        assertEquals(Arrays.asList("email", "profile"), consent.scopes);
        assertEquals(Status.RESULT_SUCCESS, consent.getStatus());
        assertEquals(Status.RESULT_CANCELED, new ConsentResult(consent.scopes, null).getStatus());

        ResolutionResult failed = roundTrip(new ResolutionResult(2, 4, null), ResolutionResult.CREATOR);
        // The second constructor argument comes back as statusCode, yet with a null third argument
        // the result still reports canceled.
        assertEquals(4, failed.statusCode);
        assertEquals(Status.RESULT_CANCELED, failed.getStatus());
    }

    @Test
    public void proxySendsTheRequestAsTransaction12() throws Exception {
        final SignInRequest[] received = new SignInRequest[1];
        // This local Binder plays the remote service: the proxy's transact call lands in
        // onTransact with the parcel it wrote.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                assertEquals(12, code);
                // Reads and checks the interface token the proxy writes first; a different token
                // makes this call throw.
                data.enforceInterface("com.google.android.gms.signin.internal.ISignInService");
                // In the AIDL convention a leading 1 marks that a non-null Parcelable follows,
                // which the creator then reads.
                assertEquals(1, data.readInt());
                received[0] = SignInRequest.CREATOR.createFromParcel(data);
                // Writing no exception lets the proxy read the reply as a success.
                reply.writeNoException();
                return true;
            }
        };
        new SignInServiceProxy(service).signIn(new SignInRequest(3, null), null);
        assertEquals(3, received[0].requestCode);
        assertNull(received[0].requestData);
    }
}
