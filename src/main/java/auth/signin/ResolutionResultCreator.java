/*
 * Reads a ResolutionResult back from a SafeParcel by looping over field headers up to the header's
 * end position, then builds it with the three-argument constructor.
 */
package auth.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Android Parcelable creator for [ResolutionResult] class.
 */

public final class ResolutionResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    Intent intent = null;
    // These are the defaults for absent fields, 0 for both codes and null for the Intent. A parcel
    // without field 1 therefore yields version 0, not the 2 that the no-argument constructor sets.
    int statusCode = 0;
    int versionCode = 0;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readInt = parcel.readInt();
      // The low 16 bits select the field id, and any id other than 1 to 3 is skipped.
      switch (65535 & readInt) {
        case 1:
          versionCode = SafeParcelReader.readInt(parcel, readInt);
          break;
        case 2:
          statusCode = SafeParcelReader.readInt(parcel, readInt);
          break;
        case 3:
          intent = SafeParcelReader.createParcelable(parcel, readInt,
              Intent.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readInt);
      }
    }
    // Throws unless reading ended exactly at the recorded end.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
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
