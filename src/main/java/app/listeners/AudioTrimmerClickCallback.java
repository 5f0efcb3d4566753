/*
 * Sends a click from an ActionPopup to AudioTrimmerActivity's static onPopupAction, passing the
 * trimmer activity it was built with.
 */
package app.listeners;

import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;

import app.ads.ActionPopup;

public final class AudioTrimmerClickCallback implements ActionPopup.AdsListener {
    public final AudioTrimmerActivity activity;

    @Override
    public final void onClick(View view) {
        AudioTrimmerActivity.onPopupAction(activity);
    }

    public AudioTrimmerClickCallback(AudioTrimmerActivity audioTrimmerActivity) {
        activity = audioTrimmerActivity;
    }
}
