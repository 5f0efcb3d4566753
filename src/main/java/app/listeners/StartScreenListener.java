/*
 * Runs when the start screen's action popup reports a click. If the clicked view is selected, it
 * makes sure the root, mix, trim and recording folders exist and then opens MainActivity. The
 * view's selected state is cleared on every call, so a later click needs it selected again.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.MainActivity;
import com.ralnoren.pandavas.djmusicmixer.StartScreen;

import java.io.File;

import app.ads.ActionPopup;

public final class StartScreenListener implements ActionPopup.AdsListener {
    public final StartScreen screen;

    public StartScreenListener(StartScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        if (v.isSelected()) {
            // mkdirs also creates any missing parent folders, and the launch below goes ahead
            // whatever it returns.
            if (!new File(StartScreen.rootDir).exists()) {
                new File(StartScreen.rootDir).mkdirs();
            }
            if (!new File(StartScreen.mixDir).exists()) {
                new File(StartScreen.mixDir).mkdirs();
            }
            if (!new File(StartScreen.trimDir).exists()) {
                new File(StartScreen.trimDir).mkdirs();
            }
            if (!new File(StartScreen.recordingDir).exists()) {
                new File(StartScreen.recordingDir).mkdirs();
            }
            this.screen.startActivity(new Intent(this.screen.context, MainActivity.class));
        }
        v.setSelected(false);
    }
}
