/*
 * Checks whether a package is signed with one of a set of known signatures. getMatchingSignature
 * accepts only packages with exactly one signature, wraps its bytes and compares them against each
 * candidate. isGooglePackage runs that check against KnownSignatures.signatures and turns the
 * result into a boolean.
 */
package app.dialog.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Log;

import javax.annotation.Nullable;

public final class GoogleSignatureVerifier {
  @Nullable public static GoogleSignatureVerifier instance;

  public GoogleSignatureVerifier(Context context) {
    // Reads the application context but stores nothing.
    context.getApplicationContext();
  }

  public static final @Nullable KnownSignature getMatchingSignature(
      PackageInfo packageInfo, KnownSignature... knownSignatureArr) {
    Signature[] signatureArr = packageInfo.signatures;
    if (signatureArr == null) {
      return null;
    }
    // An empty array also lands here and returns null.
    if (signatureArr.length != 1) {
      Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
      return null;
    }
    SignatureBytes signatureBytes = new SignatureBytes(packageInfo.signatures[0].toByteArray());
    for (int i = 0; i < knownSignatureArr.length; i++) {
      // Returns the first candidate whose equals accepts the wrapped bytes, so argument order
      // decides which of several matches is returned.
      if (knownSignatureArr[i].equals(signatureBytes)) {
        return knownSignatureArr[i];
      }
    }
    return null;
  }

  public static final boolean isGooglePackage(PackageInfo packageInfo) {
    // A null package info or signature array gives false before any comparison.
    return (packageInfo == null
            || packageInfo.signatures == null
            || getMatchingSignature(packageInfo, KnownSignatures.signatures)
                == null)
        ? false
        : true;
  }
}
