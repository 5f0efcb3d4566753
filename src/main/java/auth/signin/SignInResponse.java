package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import account.AccountResponse;
import connection.ConnectionInfo;
import parcel.ParcelableBase;
import writer.ParcelWriter;

public final class SignInResponse extends ParcelableBase {
  public static final Parcelable.Creator<SignInResponse> CREATOR =
      new SignInResponseCreator();
  public final ConnectionInfo accountInfo;
  public final AccountResponse grantedScopes;
  public final int responseCode;

  public SignInResponse(int responseCode,
                        ConnectionInfo accountInfo,
                        AccountResponse grantedScopes) {
    this.responseCode = responseCode;
    this.accountInfo = accountInfo;
    this.grantedScopes = grantedScopes;
  }

  /**
   * Field 1 is the response code, 2 the connection info and 3 the account response, matching the
   * creator.
   */
  public final void writeToParcel(Parcel parcel, int flags) {
    int beginObjectHeader = ParcelWriter.beginObject(parcel, 20293);

    ParcelWriter.writeInt(parcel, 1, responseCode);
    ParcelWriter.writeParcelable(parcel, 2, accountInfo, flags);
    ParcelWriter.writeParcelable(parcel, 3, grantedScopes, flags);

    ParcelWriter.endObject(parcel, beginObjectHeader);
  }
}
