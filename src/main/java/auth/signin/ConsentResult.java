package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

import parcel.ParcelableBase;
import result.StatusResult;
import writer.ParcelWriter;

public final class ConsentResult extends ParcelableBase implements StatusResult {
  public static final Parcelable.Creator<ConsentResult> CREATOR = new ConsentResultCreator();
  public final String idToken;
  public final List<String> scopes;

  public ConsentResult(final List<String> list, final String str) {
    this.scopes = list;
    this.idToken = str;
  }

  @Override
  public final Status getStatus() {
    // Success is decided solely by a non-null idToken; scopes play no part.
    return this.idToken != null ? Status.m : Status.o;
  }

  public final void writeToParcel(Parcel parcel, int flags) {
    // Field 1 is the scope list and 2 the token; the creator uses the same numbers.
    int beginObjectHeader = ParcelWriter.beginObject(parcel, 20293);

    ParcelWriter.writeStringList(parcel, 1, scopes);
    ParcelWriter.writeString(parcel, 2, idToken);

    ParcelWriter.endObject(parcel, beginObjectHeader);
  }
}
