/*
 * Parcelable pair of a name and a version, written in the safe-parcel field format. getVersion
 * prefers the long code and falls back to the legacy int when the long is -1. equals, hashCode,
 * toString and writeToParcel all use that resolved value, so objects with the same name and
 * effective version are equal even if their stored codes differ. CREATOR, built in the static
 * block, rebuilds instances from parcels.
 */
package app.dialog.signature;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class VersionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionInfo> CREATOR;
    public final String name;
    @Deprecated
    public final int legacyVersionCode;
    public final long versionCode;

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof VersionInfo) {
            final VersionInfo versionInfo = (VersionInfo) o;
            // Names match when both are null or when equals holds; versions are compared after
            // resolution.
            return (this.name != null && this.name.equals(versionInfo.name) || this.name == null && versionInfo.name == null) && this.getVersion() == versionInfo.getVersion();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the resolved version, which keeps it consistent with equals.
        return Arrays.hashCode(new Object[]{this.name, this.getVersion()});
    }

    @Override
    public final String toString() {
        final Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("name", this.name);
        helper.add("version", this.getVersion());
        return helper.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // beginObjectHeader reserves a header and returns its position, and finishObjectHeader
        // fills in the size, so every field must be written between the two calls.
        final int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 to 3 tag name, legacy code and resolved version, and a reader matches on
        // these ids. Passing false skips a null name instead of writing it.
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeInt(parcel, 2, this.legacyVersionCode);
        // Writes getVersion rather than the raw code: with versionCode -1 and legacy 5, this field
        // holds 5.
        SafeParcelWriter.writeLong(parcel, 3, this.getVersion());
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public VersionInfo(final String name) {
        this.name = name;
        // With versionCode 1 and legacy -1, getVersion returns 1.
        this.versionCode = 1L;
        this.legacyVersionCode = -1;
    }

    public VersionInfo(final String name, final int legacyVersionCode, final long versionCode) {
        this.name = name;
        this.legacyVersionCode = legacyVersionCode;
        this.versionCode = versionCode;
    }

    // -1 marks an unset version; fall back to the legacy int code
    public final long getVersion() {
        // For example, versionCode -1 with legacy 7 returns 7, and versionCode 9 returns 9
        // whatever the legacy value is.
        return (this.versionCode == -1L) ? this.legacyVersionCode : this.versionCode;
    }

    static {
        CREATOR = new VersionInfoCreator();
    }
}
