/*
 * Counterpart of the compat dialog for the framework android.app.DialogFragment. It returns a
 * preset dialog, or else builds and caches an empty AlertDialog from the host activity. Cancel
 * events go to an optional listener.
 */
package app.dialog.signature;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.Objects;

public final class CancelableDialogFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        Dialog dialog;
        if ((dialog = this.dialog) == null) {
            // With showsDialog off, the fragment does not display the dialog it returns.
            this.setShowsDialog(false);
            // Cached after the first build, so repeated calls return the same AlertDialog.
            if (alertDialog == null) {
                final Activity activity = this.getActivity();
                // Throws NullPointerException with this message when the fragment has no host
                // activity.
                Objects.requireNonNull(activity, "null reference");
                alertDialog = new AlertDialog.Builder(activity).create();
            }
            dialog = alertDialog;
        }
        return dialog;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        // Without a listener, cancelling does nothing here.
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final void show(final FragmentManager fragmentManager, final String s) {
        super.show(fragmentManager, s);
    }
}
