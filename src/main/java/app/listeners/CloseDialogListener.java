/*
 * Closes the trimmer screen when its dialog button is pressed, whichever button index is given.
 */
package app.listeners;

import android.content.DialogInterface;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;

public final class CloseDialogListener implements DialogInterface.OnClickListener {
    public final AudioTrimmerActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }

    public CloseDialogListener(AudioTrimmerActivity audioTrimmerActivity) {
        activity = audioTrimmerActivity;
    }
}
