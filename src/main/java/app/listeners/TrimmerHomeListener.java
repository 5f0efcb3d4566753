/*
 * Returns from the trimmer to the main screen when the action popup reports a click. It starts
 * MainActivity with NEW_TASK and CLEAR_TOP, which removes the activities above an existing
 * MainActivity in the task, then finishes the trimmer itself.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;
import com.ralnoren.pandavas.djmusicmixer.MainActivity;

import app.ads.ActionPopup;

public final class TrimmerHomeListener implements ActionPopup.AdsListener {
    public final AudioTrimmerActivity activity;

    public TrimmerHomeListener(AudioTrimmerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity.context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
