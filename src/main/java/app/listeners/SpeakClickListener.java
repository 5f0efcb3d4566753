/*
 * Handles a click by mode: mode 0 passes it to MainActivity.handleClick, and any other mode reads
 * the typed name on the ringtone screen and speaks the screen's speech text. An empty name is not
 * spoken; a short toast asks for a name instead.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.base.BaseActivity;
import com.ralnoren.pandavas.djmusicmixer.MainActivity;
import com.ralnoren.pandavas.djmusicmixer.RingtoneTuneActivity;

public final class SpeakClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity owner;

    public SpeakClickListener(BaseActivity commonActivity, int i2) {
        this.mode = i2;
        this.owner = commonActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainActivity.handleClick((MainActivity) this.owner, view);
                return;
            default:
                RingtoneTuneActivity ringtoneTuneActivity = (RingtoneTuneActivity) this.owner;
                String string = ringtoneTuneActivity.binding.nameInput.getText().toString();
                // Stored before the empty check, so an empty entry also replaces the earlier name.
                ringtoneTuneActivity.nameText = string;
                if (!string.equals("")) {
                    // Queue mode 0 is QUEUE_FLUSH, which drops anything still queued and speaks
                    // this at once.
                    ringtoneTuneActivity.textToSpeech.speak(ringtoneTuneActivity.getSpeechText(), 0, null);
                    return;
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(ringtoneTuneActivity.context, "Please Enter Name", 0).show();
                    return;
                }
        }
    }
}
