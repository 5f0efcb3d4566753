/*
 * A parcelable request pairing an int request code with a zat object, written as fields 1 and 2
 * that SignInRequestCreator reads back.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Request data sent to the sign-in service.
 */

public final class SignInRequest extends AbstractSafeParcelable {
  public static final Parcelable.Creator<SignInRequest> CREATOR =
      new SignInRequestCreator();
  public final int requestCode;
  public final zat requestData;

  public SignInRequest(int requestCode, zat requestData) {
    this.requestCode = requestCode;
    this.requestData = requestData;
  }

  public final void writeToParcel(Parcel parcel, int flags) {
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);

    SafeParcelWriter.writeInt(parcel, 1, requestCode);
    // requestData is written as a nested parcelable; when it is null, writeNull false omits the
    // field and the reader leaves it null.
    SafeParcelWriter.writeParcelable(parcel, 2, requestData, flags, false);

    SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }
}
