/*
 * Rebuilds a ConsentResult from a parcel written by its writeToParcel, reading fields by id until
 * the header's end position.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Android Parcelable creator for [ConsentResult] class.
 */

public final class ConsentResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    List<String> scopes = null;
    String idToken = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readInt = parcel.readInt();
      // The low 16 bits of each field header hold the field id; for example, a header whose low
      // half is 2 is read as the ID token. Other ids are skipped over.
      switch (65535 & readInt) {
        case 1:
          scopes = SafeParcelReader.createStringList(parcel, readInt);
          break;
        case 2:
          idToken = SafeParcelReader.createString(parcel, readInt);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readInt);
      }
    }
    // Throws if reading stopped anywhere other than the recorded end; fields never seen stay null.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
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
