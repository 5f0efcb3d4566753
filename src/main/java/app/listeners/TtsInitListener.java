package app.listeners;

import android.speech.tts.TextToSpeech;

import com.ralnoren.pandavas.djmusicmixer.RingtoneTuneActivity;

import java.util.Locale;
import java.util.Objects;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final RingtoneTuneActivity activity;

    @Override
    public final void onInit(int i) {
        RingtoneTuneActivity ringtoneTuneActivity = activity;
        Objects.requireNonNull(ringtoneTuneActivity);
        // -1 is TextToSpeech.ERROR; the language is only set after a successful initialisation.
        if (i != -1) {
            ringtoneTuneActivity.textToSpeech.setLanguage(Locale.UK);
        }
    }

    public TtsInitListener(RingtoneTuneActivity ringtoneTuneActivity) {
        activity = ringtoneTuneActivity;
    }
}
