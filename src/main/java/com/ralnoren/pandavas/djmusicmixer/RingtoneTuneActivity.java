package com.ralnoren.pandavas.djmusicmixer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ActionPopup;
import app.base.BaseActivity;
import app.listeners.BackPressClickListener;
import app.listeners.RingtoneOffClickListener;
import app.listeners.RingtoneOnClickListener;
import app.listeners.RingtoneTuneClickCallback;
import app.listeners.SaveResultRunnable;
import app.listeners.ShareFileListener;
import app.listeners.SpeakClickListener;
import app.listeners.ToggleClickListener;
import app.listeners.TtsInitListener;
import app.ui.RingtoneAdapter;
import app.ui.binding.ActivityRingtoneTuneBinding;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Makes a name ringtone: a phrase from slot one, the typed name and a phrase from slot two, spoken
 * by text to speech, saved as an audio file and shared.
 */
public class RingtoneTuneActivity extends BaseActivity {
    public ActivityRingtoneTuneBinding binding;
    public Context context;
    // The phrase list of one slot; isRingtone tells which slot it is open for.
    public Dialog optionsDialog;
    public RingtoneAdapter adapter;
    public boolean isRingtone;
    public List<String> namesOne, namesTwo;
    public int selectedIndexOne, selectedIndexTwo;
    public String selectedNameOne, selectedNameTwo;
    public String nameText = "";
    public TextToSpeech textToSpeech;
    public ProgressDialog savingDialog;
    // The file of the last save (what share hands out), and how its synthesis went (0 = success).
    public File savedFile;
    public int saveResult;
    public ActionPopup actionPopup;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRingtoneTuneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        // Arrays.asList gives fixed-size lists. Both arrays must hold at least one phrase, or
        // get(0) below throws.
        namesOne = Arrays.asList(getResources().getStringArray(R.array.names_one));
        namesTwo = Arrays.asList(getResources().getStringArray(R.array.names_two));
        selectedNameOne = namesOne.get(0);
        selectedNameTwo = namesTwo.get(0);
        binding.nameOneView.setText(selectedNameOne);
        binding.nameTwoView.setText(selectedNameTwo);
        // Text to speech starts up asynchronously and reports to TtsInitListener when it is ready.
        textToSpeech = new TextToSpeech(this, new TtsInitListener(this));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // One adapter serves both slots. It starts on slot one with index 0 (the int default), and
        // refreshOptions repoints it.
        adapter = new RingtoneAdapter(this, namesOne, true, selectedIndexOne);
        list.setAdapter(adapter);
        optionsDialog = new Dialog(this);
        optionsDialog.setContentView(list);
        savingDialog = new ProgressDialog(this);
        savingDialog.setMessage("Please Wait");
        // Back cannot close it; SynthesisListener dismisses it when the synthesis ends either way.
        savingDialog.setCancelable(false);
        actionPopup = new ActionPopup(this);
        binding.toolbar.backButton.setOnClickListener(new BackPressClickListener(this));
        binding.nameOneView.setOnClickListener(new RingtoneOnClickListener(this, 1));
        binding.nameTwoView.setOnClickListener(new RingtoneOffClickListener(this, 1));
        binding.speakButton.setOnClickListener(new SpeakClickListener(this, 1));
        binding.saveButton.setOnClickListener(new ToggleClickListener(this, 1));
        binding.shareButton.setOnClickListener(new ShareFileListener(this, 1));
    }

    // Points the phrase list at the slot isRingtone names, with that slot's pick highlighted.
    public final void refreshOptions() {
        // All three fields change before notifyDataSetChanged, so the list never shows one slot's
        // phrases with the other's pick.
        adapter.isFirst = isRingtone;
        adapter.names = isRingtone ? namesOne : namesTwo;
        adapter.selectedIndex = isRingtone ? selectedIndexOne : selectedIndexTwo;
        adapter.notifyDataSetChanged();
    }

    // What is spoken and saved, e.g. "Hey Ada, your phone is ringing".
    public final String getSpeechText() {
        // Also stores the typed name in nameText. An empty field gives e.g. "Hey , your phone is
        // ringing".
        nameText = binding.nameInput.getText().toString();
        return selectedNameOne + " " + nameText + ", " + selectedNameTwo;
    }

    // Runs the default back handling, bypassing this class's override
    public static void onPopupAction(RingtoneTuneActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        if (actionPopup != null) {
            actionPopup.show(null, new RingtoneTuneClickCallback(this));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // Releases the engine. Before super.onDestroy so it happens while the activity is still
        // alive; textToSpeech is always set in onCreate.
        textToSpeech.shutdown();
        super.onDestroy();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Told by text to speech how the save went; it runs off the UI thread, so the result is shown
     * through SaveResultRunnable on it.
     */
    public final class SynthesisListener extends UtteranceProgressListener {
        public final RingtoneTuneActivity outer = RingtoneTuneActivity.this;

        /**
         * UtteranceProgressListener requires this method; nothing needs doing when a save starts.
         */
        @Override
        public void onStart(String utteranceId) {
        }

        @Override
        public void onDone(String utteranceId) {
            // A finished synthesis is reported as TextToSpeech.SUCCESS (0).
            finishSave(TextToSpeech.SUCCESS);
        }

        @Override
        public void onError(String utteranceId) {
            // A failed synthesis is reported as TextToSpeech.ERROR.
            finishSave(TextToSpeech.ERROR);
        }

        private void finishSave(int result) {
            // Set before the runnable is posted, so it reads this save's result.
            outer.saveResult = result;
            // Dialog.dismiss may be called from any thread.
            outer.savingDialog.dismiss();
            outer.runOnUiThread(new SaveResultRunnable(this));
        }
    }
}
