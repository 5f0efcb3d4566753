/*
 * Picks one of three click actions by actionType and casts target to the activity type that action
 * needs. So the caller must pair each type with the right activity, or the cast fails with
 * ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.BeatMusicActivity;
import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.PrivacyPolicyActivity;
import com.ralnoren.pandavas.djmusicmixer.StartScreen;

import app.base.BaseActivity;

import java.util.Objects;

public final class BeatMusicClickHandler implements View.OnClickListener {
    public final int actionType;
    public final BaseActivity target;

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            // Type 0 closes the beat music screen.
            case 0:
                BeatMusicActivity beatMusicActivity = (BeatMusicActivity) this.target;
                beatMusicActivity.finish();
                return;
            // Type 1 calls toggleLoop on the mixer with true and 500.
            case 1:
                ((DJMixerActivity) this.target).toggleLoop(true, 500);
                return;
            // Every other type opens the privacy policy screen from the start screen.
            default:
                StartScreen startScreen = (StartScreen) this.target;
                Objects.requireNonNull(startScreen);
                startScreen.startActivity(new Intent(startScreen, PrivacyPolicyActivity.class));
                return;
        }
    }

    public BeatMusicClickHandler(BaseActivity baseActivity, int actionType) {
        this.actionType = actionType;
        this.target = baseActivity;
    }
}
