/*
 * A parcelable response holding an int code, a ConnectionResult and a zav object, written as
 * fields 1 to 3 for SignInResponseCreator.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInResponse extends AbstractSafeParcelable {
  public static final Parcelable.Creator<SignInResponse> CREATOR =
      new SignInResponseCreator();
  public final ConnectionResult accountInfo;
  public final zav grantedScopes;
  public final int responseCode;

  /**
   * Parameters follow wire order, code first, which differs from the field declaration order; the
   * creator calls it in this order.
   */
  public SignInResponse(int responseCode,
                        ConnectionResult accountInfo,
                        zav grantedScopes) {
    this.responseCode = responseCode;
    this.accountInfo = accountInfo;
    this.grantedScopes = grantedScopes;
  }

  public final void writeToParcel(Parcel parcel, int flags) {
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);

    SafeParcelWriter.writeInt(parcel, 1, responseCode);
    // Null parcelables write no field because writeNull is false, and the reader then keeps them
    // null.
    SafeParcelWriter.writeParcelable(parcel, 2, accountInfo, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 3, grantedScopes, flags, false);

    SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }
}
