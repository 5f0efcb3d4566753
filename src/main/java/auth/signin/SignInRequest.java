package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import account.AccountRequest;
import parcel.ParcelableBase;
import writer.ParcelWriter;

/**
 * Request data sent to the sign-in service.
 */

public final class SignInRequest extends ParcelableBase {
  public static final Parcelable.Creator<SignInRequest> CREATOR =
      new SignInRequestCreator();
  public final int requestCode;
  public final AccountRequest requestData;

  public SignInRequest(int requestCode, AccountRequest requestData) {
    this.requestCode = requestCode;
    this.requestData = requestData;
  }

  /**
   * Field numbers 1 and 2 must match SignInRequestCreator's cases.
   */
  public final void writeToParcel(Parcel parcel, int flags) {
    int beginObjectHeader = ParcelWriter.beginObject(parcel, 20293);

    ParcelWriter.writeInt(parcel, 1, requestCode);
    ParcelWriter.writeParcelable(parcel, 2, requestData, flags);

    ParcelWriter.endObject(parcel, beginObjectHeader);
  }
}
