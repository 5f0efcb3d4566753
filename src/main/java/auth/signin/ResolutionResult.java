package auth.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import parcel.ParcelableBase;
import result.StatusResult;
import writer.ParcelWriter;

/**
 * Status result carrying an optional resolution intent; versionCode defaults to 2 in the
 * no-argument constructor.
 */
public final class ResolutionResult extends ParcelableBase implements StatusResult {
  public static final Parcelable.Creator<ResolutionResult> CREATOR =
      new ResolutionResultCreator();
  public final int versionCode;
  public int statusCode;
  public Intent resolutionIntent;

  public ResolutionResult() {
    this.versionCode = 2;
    this.statusCode = 0;
    this.resolutionIntent = null;
  }

  @Override
  public final Status getStatus() {
    // Only status code 0 maps to Status.m; any other value maps to Status.o.
    return this.statusCode == 0 ? Status.m : Status.o;
  }

  public final void writeToParcel(Parcel parcel, int flags) {
    int versionCode = this.versionCode;
    // Field numbers 1 to 3 must match the cases in ResolutionResultCreator or fields are lost on
    // reading.
    int beginObjectHeader = ParcelWriter.beginObject(parcel, 20293);

    ParcelWriter.writeInt(parcel, 1, versionCode);
    ParcelWriter.writeInt(parcel, 2, statusCode);
    ParcelWriter.writeParcelable(parcel, 3, resolutionIntent, flags);

    ParcelWriter.endObject(parcel, beginObjectHeader);
  }

  public ResolutionResult(final int versionCode, final int statusCode, final Intent resolutionIntent) {
    this.versionCode = versionCode;
    this.statusCode = statusCode;
    this.resolutionIntent = resolutionIntent;
  }
}
