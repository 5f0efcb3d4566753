package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import account.AccountRequest;
import parcel.ParcelReader;

/**
 * Android Parcelable creator for [SignInRequest] class.
 */

public final class SignInRequestCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = ParcelReader.readObjectEnd(parcel);
    // The value read for field 1 is passed on as the request code; it stays 0 if absent.
    int versionCode = 0;
    AccountRequest accountRequest = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readInt = parcel.readInt();
      switch (65535 & readInt) {
        case 1:
          versionCode = ParcelReader.readInt(parcel, readInt);
          break;
        case 2:
          accountRequest = ParcelReader.readParcelable(parcel, readInt,
              AccountRequest.CREATOR);
          break;
        default:
          // Unrecognised field numbers are skipped so the loop continues.
          ParcelReader.skipField(parcel, readInt);
      }
    }
    // Reading past or short of the end is reported as an error.
    ParcelReader.checkEnd(parcel, validateObjectHeader);
    return new SignInRequest(
        versionCode,
        accountRequest
    );
  }

  @Override
  public final Object[] newArray(int size) {
    return new SignInRequest[size];
  }
}
