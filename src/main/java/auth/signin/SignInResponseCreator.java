/*
 * Rebuilds a SignInResponse by reading field headers until the end position given by the object
 * header.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Android Parcelable creator for [SignInResponse] class.
 */

public final class SignInResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    // Missing fields keep these defaults: null for both objects and 0 for the code.
    zav grantedScopes = null;
    ConnectionResult accountInfo = null;
    int responseCode = 0;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readInt = parcel.readInt();
      // The low 16 bits pick the field: for example, a header with low half 3 routes to
      // zav.CREATOR. Ids other than 1 to 3 are skipped.
      switch (65535 & readInt) {
        case 1:
          responseCode = SafeParcelReader.readInt(parcel, readInt);
          break;
        case 2:
          accountInfo = SafeParcelReader.createParcelable(parcel, readInt,
              ConnectionResult.CREATOR);
          break;
        case 3:
          grantedScopes = SafeParcelReader.createParcelable(parcel, readInt,
              zav.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readInt);
      }
    }
    // Throws if the read position doesn't land exactly on the end, so a field of the wrong length
    // surfaces here.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new SignInResponse(
        responseCode,
        accountInfo,
        grantedScopes
    );
  }

  @Override
  public final Object[] newArray(int size) {
    return new SignInResponse[size];
  }
}
