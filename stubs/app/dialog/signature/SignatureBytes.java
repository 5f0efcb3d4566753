// Stand-in for Play services' package-private certificate wrapper (com.google.android.gms.common.zzk):
// the bytes of a package's signing certificate.
package app.dialog.signature;

public final class SignatureBytes extends KnownSignature {
    public SignatureBytes(byte[] certificate) {
        super(certificate);
    }
}
