/*
 * Handles the picker result for the mixer's B deck. On RESULT_OK (-1) with an "mpath" extra, it
 * stores the path in pathB and calls loadTrack(false). DJMixerResultListener does the same for
 * pathA with loadTrack(true).
 */
package app.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;

import java.util.Objects;

public final class DJMixerFileResultListener implements ActivityResultCallback {
    public final DJMixerActivity activity;

    @Override
    public final void onActivityResult(Object obj) {
        String stringExtra;
        DJMixerActivity dJMixerActivity = activity;
        ActivityResult result = (ActivityResult) obj;
        Objects.requireNonNull(dJMixerActivity);
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                stringExtra = intent.getStringExtra("mpath");
            } else {
                stringExtra = null;
            }
            if (stringExtra != null) {
                // The path is stored before loadTrack(false) is called. Cancelled picks and
                // results with no path change nothing.
                dJMixerActivity.pathB = stringExtra;
                dJMixerActivity.loadTrack(false);
            }
        }
    }

    public DJMixerFileResultListener(DJMixerActivity dJMixerActivity) {
        activity = dJMixerActivity;
    }
}
