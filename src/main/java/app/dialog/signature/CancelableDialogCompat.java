/*
 * AndroidX DialogFragment that returns a preset dialog if one was assigned, or else builds and
 * caches an empty AlertDialog. Cancel events are forwarded to an optional listener.
 */
package app.dialog.signature;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Objects;

public class CancelableDialogCompat extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog;
        // A dialog already assigned to the field is returned as is, and showsDialog is left
        // untouched in that case.
        if ((dialog = this.dialog) == null) {
            // Same as the framework variant: the fragment does not show the dialog itself.
            this.setShowsDialog(false);
            // The built AlertDialog is cached, so later calls reuse the same object.
            if (alertDialog == null) {
                final Context context = this.getContext();
                // getContext is null when the fragment is not attached; requireNonNull then throws
                // NullPointerException with this message.
                Objects.requireNonNull(context, "null reference");
                alertDialog = new AlertDialog.Builder(context).create();
            }
            dialog = alertDialog;
        }
        return dialog;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        // With no listener set, the cancel is ignored here.
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }
    }
}
