/*
 * Handles two buttons by mode. Mode 0 toggles the hot-cue lock for deck B: the label turns green
 * when locked and white when not, and the icon of each used cue slot is shown or hidden. Any other
 * mode saves the ringtone screen's speech text to a new mp3 file through text-to-speech, showing
 * the saving dialog while that runs.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseActivity;
import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.R;
import com.ralnoren.pandavas.djmusicmixer.RingtoneTuneActivity;
import com.ralnoren.pandavas.djmusicmixer.StartScreen;

import java.io.File;
import java.util.HashMap;

public final class ToggleClickListener implements View.OnClickListener {
    public final int mode;

    public final BaseActivity owner;

    public ToggleClickListener(BaseActivity baseActivity, int i2) {
        this.mode = i2;
        this.owner = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DJMixerActivity dJMixerActivity = (DJMixerActivity) this.owner;
                // Each click flips the lock, so the two states alternate.
                dJMixerActivity.cueLockB = !dJMixerActivity.cueLockB;
                TextView textView = dJMixerActivity.binding.controls.deckBHotCueText;
                textView.setTextColor(dJMixerActivity.cueLockB ? dJMixerActivity.getResources().getColor(R.color.green) : dJMixerActivity.getResources().getColor(R.color.white));
                // Only the eight cue slots with a nonzero time have an icon toggled; visibility
                // flips between visible and gone.
                for (int i2 = 0; i2 < 8; i2++) {
                    if (dJMixerActivity.cueTimesB[i2].intValue() != 0) {
                        ImageView imageView = dJMixerActivity.imagesB[i2];
                        // Each icon flips on its own, so an icon already out of step with the
                        // others stays out of step.
                        imageView.setVisibility(dJMixerActivity.imagesB[i2].getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                }
                return;
            default:
                RingtoneTuneActivity ringtoneTuneActivity = (RingtoneTuneActivity) this.owner;
                // The dialog opens before synthesis starts; closing it is left to the listener set
                // below.
                ringtoneTuneActivity.savingDialog.show();
                HashMap hashMap = new HashMap();
                // Named by the current time in milliseconds, so a value of 1234567 gives
                // "1234567.mp3" in trimDir.
                ringtoneTuneActivity.savedFile = new File(StartScreen.trimDir, System.currentTimeMillis() + ".mp3");
                // "utteranceId" is the key this synthesizeToFile overload reads for the id that
                // progress callbacks receive.
                hashMap.put("utteranceId", "id");
                // The listener is set before synthesis is queued so no callback is missed.
                ringtoneTuneActivity.textToSpeech.setOnUtteranceProgressListener(ringtoneTuneActivity.new SynthesisListener());
                // saveResult only tells whether the request was queued, SUCCESS or ERROR, not
                // whether the file has been written.
                ringtoneTuneActivity.saveResult = ringtoneTuneActivity.textToSpeech.synthesizeToFile(ringtoneTuneActivity.getSpeechText(), hashMap, ringtoneTuneActivity.savedFile.getAbsolutePath());
                return;
        }
    }
}
