/*
 * Code 0 toggles recording on the mixer. Any other code opens a system chooser on the start screen
 * to share a plain-text message whose store address is built from the app's own package name.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.StartScreen;

public final class ShareAppListener implements View.OnClickListener {
    public final int action;
    public final app.base.BaseActivity target;

    public ShareAppListener(app.base.BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ((DJMixerActivity) target).toggleRecording();
                break;
            default:
                StartScreen startScreen = (StartScreen) target;

                // An ACTION_SEND intent with type text/plain lets apps that accept text appear in
                // the chooser, and the subject and text extras fill in the message.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "DJMusicMixer");
                intent.putExtra("android.intent.extra.TEXT", "Download DJMusicMixer and be a professional DJ, Download Now : https://play.google.com/store/apps/details?id=" + startScreen.getPackageName());
                startScreen.startActivity(Intent.createChooser(intent, "Share via"));
                break;
        }
    }
}
