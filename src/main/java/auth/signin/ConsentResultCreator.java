package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import parcel.ParcelReader;

/**
 * Android Parcelable creator for [ConsentResult] class.
 */

public final class ConsentResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = ParcelReader.readObjectEnd(parcel);
    List<String> scopes = null;
    String idToken = null;
    // Fields are read in any order; an absent field stays null.
    while (parcel.dataPosition() < validateObjectHeader) {
      int readInt = parcel.readInt();
      switch (65535 & readInt) {
        case 1:
          scopes = ParcelReader.readStringList(parcel, readInt);
          break;
        case 2:
          idToken = ParcelReader.readString(parcel, readInt);
          break;
        // Unknown fields are skipped rather than rejected.
        default:
          ParcelReader.skipField(parcel, readInt);
      }
    }
    // Fails if reading ended anywhere other than the recorded end.
    ParcelReader.checkEnd(parcel, validateObjectHeader);
    return new ConsentResult(
        scopes,
        idToken
    );
  }

  @Override
  public final Object[] newArray(int size) {
    return new ConsentResult[size];
  }
}
