/*
 * Carries a list of scope strings and an ID token as a SafeParcelable result, with its status
 * derived from whether a token is present.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ConsentResult extends AbstractSafeParcelable implements Result {
  public static final Parcelable.Creator<ConsentResult> CREATOR = new ConsentResultCreator();
  public final String idToken;
  public final List<String> scopes;

  public ConsentResult(final List<String> scopes, final String idToken) {
    this.scopes = scopes;
    this.idToken = idToken;
  }

  @Override
  public final Status getStatus() {
    // A null token reports RESULT_CANCELED, and any non-null token reports RESULT_SUCCESS.
    return this.idToken != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
  }

  public final void writeToParcel(Parcel parcel, int flags) {
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);

    // Field ids 1 and 2 must match the cases in ConsentResultCreator, or on reading the values
    // land in the wrong field or get skipped.
    SafeParcelWriter.writeStringList(parcel, 1, scopes, false);
    SafeParcelWriter.writeString(parcel, 2, idToken, false);

    SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }
}
