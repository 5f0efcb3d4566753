/*
 * Sets the text-to-speech language to Locale.UK once the engine reports back from its
 * initialisation. The activity's textToSpeech field must already hold the engine when the callback
 * runs, since it is read here.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;

import com.ralnoren.pandavas.djmusicmixer.RingtoneTuneActivity;

import java.util.Locale;
import java.util.Objects;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final RingtoneTuneActivity activity;

    @Override
    public final void onInit(int status) {
        RingtoneTuneActivity ringtoneTuneActivity = activity;
        Objects.requireNonNull(ringtoneTuneActivity);
        // The language is only set after a successful initialisation.
        if (status != TextToSpeech.ERROR) {
            ringtoneTuneActivity.textToSpeech.setLanguage(Locale.UK);
        }
    }

    public TtsInitListener(RingtoneTuneActivity ringtoneTuneActivity) {
        activity = ringtoneTuneActivity;
    }
}
