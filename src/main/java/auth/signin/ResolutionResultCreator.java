package auth.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

/**
 * Android Parcelable creator for [ResolutionResult] class.
 */

public final class ResolutionResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = ParcelReader.readObjectEnd(parcel);
    Intent intent = null;
    // Fields absent from the parcel keep these defaults: 0 and a null intent.
    int statusCode = 0;
    int versionCode = 0;
    // Reads tagged fields until the end offset; the low 16 bits of each header hold the field
    // number.
    while (parcel.dataPosition() < validateObjectHeader) {
      int readInt = parcel.readInt();
      switch (65535 & readInt) {
        case 1:
          versionCode = ParcelReader.readInt(parcel, readInt);
          break;
        case 2:
          statusCode = ParcelReader.readInt(parcel, readInt);
          break;
        case 3:
          intent = ParcelReader.readParcelable(parcel, readInt,
              Intent.CREATOR);
          break;
        // Unknown field numbers are skipped so newer writers stay readable.
        default:
          ParcelReader.skipField(parcel, readInt);
      }
    }
    // Confirms the reader stopped exactly at the recorded end.
    ParcelReader.checkEnd(parcel, validateObjectHeader);
    return new ResolutionResult(
        versionCode,
        statusCode,
        intent
    );
  }

  @Override
  public final Object[] newArray(int size) {
    return new ResolutionResult[size];
  }
}
