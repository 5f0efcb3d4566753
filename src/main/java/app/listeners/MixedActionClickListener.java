/*
 * Chooses one of three click actions by actionType. The target must be the activity that the
 * chosen branch casts it to.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ralnoren.pandavas.djmusicmixer.BeatMusicActivity;
import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.StartScreen;

import app.base.BaseActivity;

import java.io.File;
import java.util.Objects;

public final class MixedActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final BaseActivity target;

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            // Type 0 deletes the beat screen's output file, if it was set and exists, before
            // closing the screen, so leaving this way keeps no output.
            case 0:
                BeatMusicActivity beatMusicActivity = (BeatMusicActivity) this.target;
                File file = beatMusicActivity.outputFile;
                if (file != null && file.exists()) {
                    beatMusicActivity.outputFile.delete();
                }
                beatMusicActivity.finish();
                return;
            // Type 1 calls toggleLoop on the mixer with true and 1000.
            case 1:
                DJMixerActivity dJMixerActivity = (DJMixerActivity) this.target;
                dJMixerActivity.toggleLoop(true, 1000);
                return;
            // Every other type opens this app's Play Store page from the start screen, using its
            // own package name as the id.
            default:
                StartScreen startScreen = (StartScreen) this.target;
                Objects.requireNonNull(startScreen);
                try {
                    // The web address is tried first. startActivity throws when no app handles the
                    // intent, which falls through to the market: scheme.
                    startScreen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + startScreen.getPackageName())));
                    return;
                } catch (Exception e) {
                    try {
                        startScreen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + startScreen.getPackageName())));
                        return;
                    } catch (Exception e2) {
                        // When neither intent can be handled, only a short toast is shown; 0 is
                        // Toast.LENGTH_SHORT.
                        Toast.makeText(startScreen, "No activity found", 0).show();
                        return;
                    }
                }
        }
    }

    public MixedActionClickListener(BaseActivity baseActivity, int i) {
        this.actionType = i;
        this.target = baseActivity;
    }
}
