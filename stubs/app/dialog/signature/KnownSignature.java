// Stand-in for Play services' package-private signing-certificate holder (com.google.android.gms.common.zzj):
// a certificate's bytes, equal to any other holder of the same bytes.
package app.dialog.signature;

import java.util.Arrays;

public abstract class KnownSignature {
    public final byte[] certificate;

    protected KnownSignature(byte[] certificate) {
        this.certificate = certificate;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KnownSignature && Arrays.equals(certificate, ((KnownSignature) o).certificate);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(certificate);
    }
}
