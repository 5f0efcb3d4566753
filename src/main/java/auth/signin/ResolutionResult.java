/*
 * A parcelable result holding a version code, a status code and an optional resolution Intent.
 * ResolutionResultCreator reads back the three fields that writeToParcel writes.
 */
package auth.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ResolutionResult extends AbstractSafeParcelable implements Result {
  public static final Parcelable.Creator<ResolutionResult> CREATOR =
      new ResolutionResultCreator();
  public final int versionCode;
  /**
   * statusCode and resolutionIntent are not final, so holders can change them after construction;
   * getStatus reads statusCode on each call.
   */
  public int statusCode;
  public Intent resolutionIntent;

  /**
   * The no-argument form gives version 2, status 0, so getStatus reports success, and no Intent.
   */
  public ResolutionResult() {
    this.versionCode = 2;
    this.statusCode = 0;
    this.resolutionIntent = null;
  }

  @Override
  public final Status getStatus() {
    // Only status code 0 maps to Status.RESULT_SUCCESS; any other value maps to
    // Status.RESULT_CANCELED.
    return this.statusCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
  }

  public final void writeToParcel(Parcel parcel, int flags) {
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);

    SafeParcelWriter.writeInt(parcel, 1, versionCode);
    SafeParcelWriter.writeInt(parcel, 2, statusCode);
    // With writeNull false, a null Intent writes no field and the creator leaves it null; field
    // ids 1 to 3 here must match ResolutionResultCreator.
    SafeParcelWriter.writeParcelable(parcel, 3, resolutionIntent, flags, false);

    SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }

  public ResolutionResult(final int versionCode, final int statusCode, final Intent resolutionIntent) {
    this.versionCode = versionCode;
    this.statusCode = statusCode;
    this.resolutionIntent = resolutionIntent;
  }
}
