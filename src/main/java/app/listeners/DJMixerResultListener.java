/*
 * Handles the picker result for the mixer's A deck. On RESULT_OK (-1) with an "mpath" extra, it
 * stores the path in pathA and calls loadTrack(true). DJMixerFileResultListener does the same for
 * pathB with loadTrack(false).
 */
package app.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;

import java.util.Objects;

public final class DJMixerResultListener implements ActivityResultCallback {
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
                // The path is stored before loadTrack(true) is called. Cancelled picks and results
                // with no path change nothing.
                dJMixerActivity.pathA = stringExtra;
                dJMixerActivity.loadTrack(true);
            }
        }
    }

    public DJMixerResultListener(DJMixerActivity dJMixerActivity) {
        activity = dJMixerActivity;
    }
}
