/*
 * Robolectric tests for three things: matching a PackageInfo's signature against known ones, the
 * Parcel round trip of VersionInfo, and a dialog fragment that shows the dialog set on it and
 * passes a cancel to its listener.
 */
package app.dialog.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Parcel;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SignatureTest {

    @Test
    public void verifierRefusesUnknownAndMultipleSignatures() {
        byte[] certificate = {1, 2, 3, 4};
        PackageInfo info = new PackageInfo();
        info.signatures = new Signature[]{new Signature(certificate)};
        // A certificate outside the known set is not accepted, and a null PackageInfo answers
        // false rather than throwing.
        assertFalse(GoogleSignatureVerifier.isGooglePackage(info));
        assertFalse(GoogleSignatureVerifier.isGooglePackage(null));

        SignatureBytes known = new SignatureBytes(certificate);
        // Of the candidates given, the one with the package's certificate bytes is returned as
        // that very instance.
        assertSame(known, GoogleSignatureVerifier.getMatchingSignature(
                info, new SignatureBytes(new byte[]{9}), known));
        info.signatures = new Signature[]{new Signature(certificate), new Signature(certificate)};
        // A package carrying two signatures gets no match, even though both equal the known one.
        assertNull(GoogleSignatureVerifier.getMatchingSignature(info, known));
    }

    @Test
    public void featureSurvivesAParcelWithItsResolvedVersion() {
        Parcel parcel = Parcel.obtain();
        new VersionInfo("maps", 7, -1L).writeToParcel(parcel, 0);
        // Reading starts where writing left off, so the position is set back to 0 first.
        parcel.setDataPosition(0);
        VersionInfo copy = VersionInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("maps", copy.name);
        assertEquals(7L, copy.getVersion());
        // getVersion gives 7 even though the third argument was -1. The copy must also equal an
        // instance built with 0 and 7L.
        assertEquals(new VersionInfo("maps", 0, 7L), copy);
    }

    @Test
    public void dialogFragmentShowsTheInjectedDialogAndForwardsCancel() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CancelableDialogCompat fragment = new CancelableDialogCompat();
        Dialog dialog = new Dialog(activity);
        boolean[] cancelled = {false};
        fragment.dialog = dialog;
        // The one-element array gives the lambda a flag it can set, since a captured local must
        // stay effectively final.
        fragment.cancelListener = d -> cancelled[0] = true;
        fragment.show(activity.getSupportFragmentManager(), "error");
        // Runs the pending show transaction now, so the dialog is up before the check.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(dialog.isShowing());
        dialog.cancel();
        // Dialog.cancel delivers its cancel message through the main looper, so the looper is
        // idled before the flag is read.
        ShadowLooper.idleMainLooper();
        assertTrue(cancelled[0]);
    }
}
