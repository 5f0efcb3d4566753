package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import account.AccountResponse;
import connection.ConnectionInfo;
import parcel.ParcelReader;

/**
 * Android Parcelable creator for [SignInResponse] class.
 */

public final class SignInResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = ParcelReader.readObjectEnd(parcel);
    AccountResponse grantedScopes = null;
    ConnectionInfo accountInfo = null;
    // Holds the value of field 1, which becomes responseCode; it stays 0 when absent, and nested
    // objects stay null.
    int versionCode = 0;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readInt = parcel.readInt();
      // Masking with 65535 keeps the field number; the full header is still needed to know the
      // field's length.
      switch (65535 & readInt) {
        case 1:
          versionCode = ParcelReader.readInt(parcel, readInt);
          break;
        case 2:
          accountInfo = ParcelReader.readParcelable(parcel, readInt,
              ConnectionInfo.CREATOR);
          break;
        case 3:
          grantedScopes = ParcelReader.readParcelable(parcel, readInt,
              AccountResponse.CREATOR);
          break;
        default:
          ParcelReader.skipField(parcel, readInt);
      }
    }
    // Checks that exactly the recorded object length was consumed.
    ParcelReader.checkEnd(parcel, validateObjectHeader);
    return new SignInResponse(
        versionCode,
        accountInfo,
        grantedScopes
    );
  }

  @Override
  public final Object[] newArray(int size) {
    return new SignInResponse[size];
  }
}
