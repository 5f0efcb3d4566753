/*
 * Rebuilds a SignInRequest from a parcel, taking field 1 as the request code and field 2 as a zat
 * built through zat.CREATOR.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Android Parcelable creator for [SignInRequest] class.
 */

public final class SignInRequestCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    // If a field is absent, requestCode stays 0 and the zat stays null.
    int requestCode = 0;
    zat accountRequest = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readInt = parcel.readInt();
      // Masking with 65535 keeps the low 16 bits, which hold the field id; skipUnknownField passes
      // over any other id.
      switch (65535 & readInt) {
        case 1:
          requestCode = SafeParcelReader.readInt(parcel, readInt);
          break;
        case 2:
          accountRequest = SafeParcelReader.createParcelable(parcel, readInt,
              zat.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readInt);
      }
    }
    // Fails unless the loop stopped exactly at the header's end.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new SignInRequest(
        requestCode,
        accountRequest
    );
  }

  @Override
  public final Object[] newArray(int size) {
    return new SignInRequest[size];
  }
}
