// Stand-in for Play services' package-private list of Google's signing certificates
// (com.google.android.gms.common.zzm). Google's certificates are not reproduced here, so the list is
// empty and no package passes as Google-signed.
package app.dialog.signature;

public final class KnownSignatures {
    public static final KnownSignature[] signatures = {};
}
