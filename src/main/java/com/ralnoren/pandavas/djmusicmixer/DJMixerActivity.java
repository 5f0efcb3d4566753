package com.ralnoren.pandavas.djmusicmixer;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.ads.ActionPopup;
import app.audio.player.MediaLibrary;
import app.base.BaseActivity;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener2;
import app.listeners.BeatMusicClickHandler;
import app.listeners.DeckAClearCueClickListener;
import app.listeners.DeckACueClickListener;
import app.listeners.DeckBClearCueClickListener;
import app.listeners.DeckBCueClickListener;
import app.listeners.DJMixerClickCallback;
import app.listeners.DJMixerClickListener;
import app.listeners.DjMixerClickListener;
import app.listeners.DjMixerFadeListener;
import app.listeners.DJMixerFileResultListener;
import app.listeners.DJMixerResultListener;
import app.listeners.DJMixerSeekClickListener;
import app.listeners.MenuActionClickListener;
import app.listeners.MenuClickListener;
import app.listeners.MixedActionClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.MultiActionClickListener2;
import app.listeners.NavClickListener;
import app.listeners.PanelClickListener;
import app.listeners.PanelClickListener2;
import app.listeners.PermissionCheckListener;
import app.listeners.PlaylistActionListener;
import app.listeners.PlaylistSaveClickListener;
import app.listeners.PlayPauseFavouriteListener;
import app.listeners.PreviousSongListener;
import app.listeners.RecordClickListener;
import app.listeners.SaveClickListener;
import app.listeners.SaveRingtoneListener;
import app.listeners.ShareAppListener;
import app.listeners.ShareClickListener;
import app.listeners.ShareFileListener;
import app.listeners.SoundPreviewClickListener;
import app.listeners.TabClickListener;
import app.listeners.TabResetClickListener;
import app.listeners.ToggleAndNavigateClickListener;
import app.listeners.ToggleClickListener;
import app.listeners.ToolbarNavigationListener;
import app.ui.binding.MixerBinding;
import app.ui.binding.PanelBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Two decks, A and B, each with its track, loops and eight hot cues, over shared panels, sampler
 * pads and a recorder. A method's boolean argument is true for deck A and false for deck B.
 */
public class DJMixerActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    // The loop length of each button in a deck's loop grid (loopsA/B); 0 is an off button.
    private static final int[] LOOP_LENGTHS = {250, 500, 1000, 0, 2000, 4000, 8000, 0};
    /**
     * One raw sound per sampler pad, in pad order; onCreate reads exactly eight.
     */
    private static final int[] SAMPLES = {R.raw.a1, R.raw.a2, R.raw.a3, R.raw.a4, R.raw.a5, R.raw.a6, R.raw.a7, R.raw.a8};
    public PanelBinding binding;
    public ViewGroup loopsA, loopsB;
    public Context context;
    public String pathA, pathB;
    public MediaPlayer playerA, playerB;
    // Hot cue pads and, over each, the icon that clears it in cue-edit mode.
    public TextView[] labelsA = new TextView[8], labelsB = new TextView[8];
    public ImageView[] imagesA = new ImageView[8], imagesB = new ImageView[8];
    // Each deck's cue positions in ms; 0 is an empty pad.
    public Integer[] cueTimesA = {0, 0, 0, 0, 0, 0, 0, 0};
    public Integer[] cueTimesB = {0, 0, 0, 0, 0, 0, 0, 0};
    public boolean cueLockA, cueLockB;
    /**
     * Empty, not null, until onCreate fills it, so onDestroy can always loop over it.
     */
    public MediaPlayer[] soundPlayers = new MediaPlayer[0];
    // Deck A's loop length in ms (0 = no loop), its handler and the task that replays it.
    public int loopLengthA;
    /**
     * Built with the activity, so it runs its tasks on the thread that created the activity.
     */
    public Handler handlerA = new Handler();
    public Runnable loopTaskA = new LoopTask(true);
    // The same for deck B.
    public int loopLengthB;
    public Handler handlerB = new Handler();
    public Runnable loopTaskB = new LoopTask(false);
    public MediaRecorder recorder;
    public File recordFile;
    public FileOutputStream recordStream;
    public ActionPopup actionPopup;
    /**
     * Registered as field initializers, before the activity starts, which
     * registerForActivityResult requires.
     */
    public ActivityResultLauncher<Intent> launcherA =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DJMixerResultListener(this));
    public ActivityResultLauncher<Intent> launcherB =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DJMixerFileResultListener(this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PanelBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        context = this;
        actionPopup = new ActionPopup(this);
        MixerBinding controls = binding.controls;
        binding.header.backButton.setOnClickListener(new DJMixerClickListener(this, 0));
        controls.deckAPlayIcon.setOnClickListener(new ActionClickListener(this, 0));
        controls.deckBPlayIcon.setOnClickListener(new TabClickListener(this, 1));
        controls.deckAArt.setOnClickListener(new ToolbarNavigationListener(this, 1));
        controls.deckBArt.setOnClickListener(new MultiActionClickListener2(this, 2));
        controls.deckAEqText.setOnClickListener(new PlayPauseFavouriteListener(this, 1));
        controls.deckBEqText.setOnClickListener(new SaveRingtoneListener(this, 1));
        controls.deckALoopText.setOnClickListener(new RecordClickListener(this, 2));
        controls.deckBLoopText.setOnClickListener(new TabResetClickListener(this, 1));
        controls.deckAHotCueText.setOnClickListener(new ShareFileListener(this, 0));
        controls.deckBHotCueText.setOnClickListener(new ToggleClickListener(this, 0));
        controls.browseIcon.setOnClickListener(new PlaylistActionListener(this, 2));
        controls.effectIcon.setOnClickListener(new PreviousSongListener(this, 1));
        controls.samplerIcon.setOnClickListener(new MenuActionClickListener(this, 0));
        controls.settingsIcon.setOnClickListener(new DJMixerClickListener(this, 1));
        controls.recordIcon.setOnClickListener(new ShareAppListener(this, 0));
        // All three bars share this listener, and any change reapplies both decks' volumes.
        for (SeekBar bar : new SeekBar[]{controls.crossfaderBar, controls.deckAFaderBar, controls.deckBFaderBar}) {
            bar.setOnSeekBarChangeListener(this);
        }
        // The loop buttons in LOOP_LENGTHS order.
        loopsA = findViewById(R.id.loopsA);
        loopsB = findViewById(R.id.loopsB);
        View.OnClickListener[] loopListenersA = {new PlaylistSaveClickListener(this, 1), new BeatMusicClickHandler(this, 1),
                new MixedActionClickListener(this, 1), new NavClickListener(this, 2), new PermissionCheckListener(this, 0),
                new DjMixerClickListener(this, 0), new DJMixerSeekClickListener(this, 0), new ToggleAndNavigateClickListener(this, 1)};
        View.OnClickListener[] loopListenersB = {new MultiActionClickListener(this, 0), new ActionClickListener2(this, 1),
                new ShareClickListener(this, 1), new PanelClickListener2(this, 0), new PanelClickListener(this, 0),
                new DjMixerFadeListener(this, 0), new MenuClickListener(this, 2), new SaveClickListener(this, 2)};
        ViewGroup cuesA = findViewById(R.id.cuesA), cuesB = findViewById(R.id.cuesB), pads = findViewById(R.id.samplerPads);
        soundPlayers = new MediaPlayer[SAMPLES.length];
        // loopsA, loopsB, cuesA, cuesB and samplerPads must each hold at least eight children.
        for (int i = 0; i < 8; i++) {
            loopsA.getChildAt(i).setOnClickListener(loopListenersA[i]);
            loopsB.getChildAt(i).setOnClickListener(loopListenersB[i]);
            // Each cue pad holds its label and, over it, its clear icon.
            ViewGroup padA = (ViewGroup) cuesA.getChildAt(i), padB = (ViewGroup) cuesB.getChildAt(i);
            // Label at child 0, clear icon at child 1; another order fails the casts.
            labelsA[i] = (TextView) padA.getChildAt(0);
            imagesA[i] = (ImageView) padA.getChildAt(1);
            labelsB[i] = (TextView) padB.getChildAt(0);
            imagesB[i] = (ImageView) padB.getChildAt(1);
            labelsA[i].setText(String.valueOf(i + 1));
            labelsB[i].setText(String.valueOf(i + 1));
            labelsA[i].setOnClickListener(new DeckACueClickListener(this, i));
            imagesA[i].setOnClickListener(new DeckAClearCueClickListener(this, i));
            labelsB[i].setOnClickListener(new DeckBCueClickListener(this, i));
            imagesB[i].setOnClickListener(new DeckBClearCueClickListener(this, i));
            // create returns null when the sound cannot be loaded; onDestroy checks each entry for
            // it.
            soundPlayers[i] = MediaPlayer.create(this, SAMPLES[i]);
            ((TextView) pads.getChildAt(i)).setText("S" + (i + 1));
            pads.getChildAt(i).setOnClickListener(new SoundPreviewClickListener(this, i));
        }
    }

    public final void togglePlayback(boolean deckA) {
        MediaPlayer player = deckA ? playerA : playerB;
        if (player == null) {
            Toast.makeText(context, "First Select Music", Toast.LENGTH_SHORT).show();
            return;
        }
        // The icon below reads the player after the toggle, so it shows the new state.
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        (deckA ? binding.controls.deckAPlayIcon : binding.controls.deckBPlayIcon)
                .setImageResource(player.isPlaying() ? R.drawable.pause : R.drawable.play);
        // Volumes reapplied here also refresh the meter, which shows 0 for a paused deck.
        applyVolumes();
    }

    /**
     * Starts a loop of the given length on a deck, or stops it when that length is already
     * looping. While it runs the deck replays the last lengthMs of its track.
     */
    public final void toggleLoop(boolean deckA, int lengthMs) {
        // Tapping the running length again stops the loop; another length replaces it.
        if ((deckA ? loopLengthA : loopLengthB) == lengthMs) {
            stopLoop(deckA);
            return;
        }
        Handler loopHandler = deckA ? handlerA : handlerB;
        Runnable task = deckA ? loopTaskA : loopTaskB;
        // Drops the pending replay so only one chain runs a deck, at the new length.
        loopHandler.removeCallbacks(task);
        if (deckA) {
            loopLengthA = lengthMs;
        } else {
            loopLengthB = lengthMs;
        }
        updateBandColors(deckA);
        (deckA ? binding.controls.deckARemainText : binding.controls.deckBRemainText)
                .setTextColor(getResources().getColor(R.color.green));
        // The first jump comes one length from now: a 1000 ms loop started at 10,000 ms jumps back
        // to about 10,000 at about 11,000.
        loopHandler.postDelayed(task, lengthMs);
    }

    public final void stopLoop(boolean deckA) {
        if (deckA) {
            loopLengthA = 0;
            handlerA.removeCallbacks(loopTaskA);
        } else {
            loopLengthB = 0;
            handlerB.removeCallbacks(loopTaskB);
        }
        updateBandColors(deckA);
        (deckA ? binding.controls.deckARemainText : binding.controls.deckBRemainText)
                .setTextColor(getResources().getColor(R.color.white));
    }

    // In a deck's band of loop buttons only the button of the running loop shows selected.
    public final void updateBandColors(boolean deckA) {
        ViewGroup band = deckA ? loopsA : loopsB;
        int length = deckA ? loopLengthA : loopLengthB;
        for (int i = 0; i < band.getChildCount(); i++) {
            // A 0 in LOOP_LENGTHS never shows selected; band must have at most eight buttons, or
            // LOOP_LENGTHS[i] runs past its end.
            band.getChildAt(i).setSelected(length > 0 && LOOP_LENGTHS[i] == length);
        }
    }

    // The EQ bars, one set that both decks share, go back to the middle of their range, where
    // they leave the sound flat.
    public final void resetEqualizer(boolean deckA) {
        for (SeekBar bar : new SeekBar[]{binding.controls.eqLowBar, binding.controls.eqMidBar, binding.controls.eqHighBar}) {
            bar.setProgress(bar.getMax() / 2);
        }
    }

    // Opens the music player as a picker; the deck's result listener loads the picked track.
    public final void openMusicList(boolean deckA) {
        Intent intent = new Intent(context, MusicPlayActivity.class).putExtra("getresult", true);
        (deckA ? launcherA : launcherB).launch(intent);
    }

    /**
     * Loads pathA or pathB into its deck, ready to play, and shows its name.
     */
    public final void loadTrack(boolean deckA) {
        String path = deckA ? pathA : pathB;
        MediaPlayer old = deckA ? playerA : playerB;
        if (old != null) {
            // Released before the new player is made, so only one player per deck holds a file.
            old.release();
        }
        // Stops the old loop so its task does not seek the new track.
        stopLoop(deckA);
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Cannot play this file", Toast.LENGTH_SHORT).show();
            player.release();
            // A file that will not open leaves the deck empty; togglePlayback then asks for a
            // track.
            player = null;
        }
        if (deckA) {
            playerA = player;
        } else {
            playerB = player;
        }
        // The new player takes the current crossfader and fader levels instead of starting at full
        // volume. path must not be null here, or new File below throws even after a failed load.
        applyVolumes();
        (deckA ? binding.controls.deckATitle : binding.controls.deckBTitle).setText(new File(path).getName());
        (deckA ? binding.controls.deckAPlayIcon : binding.controls.deckBPlayIcon).setImageResource(R.drawable.play);
    }

    /**
     * A hot cue pad: an empty pad takes the deck's position, a set one sends the deck back to it.
     */
    public final void jumpToCue(boolean deckA, int index, TextView label) {
        MediaPlayer player = deckA ? playerA : playerB;
        Integer[] cueTimes = deckA ? cueTimesA : cueTimesB;
        if (player == null) {
            return;
        }
        if (cueTimes[index] == 0) {
            // 1 ms stands for the very start, since 0 marks an empty pad.
            cueTimes[index] = Math.max(1, player.getCurrentPosition());
            label.setSelected(true);
            // In cue-edit mode a set cue shows its clear icon.
            (deckA ? imagesA : imagesB)[index].setVisibility((deckA ? cueLockA : cueLockB) ? View.VISIBLE : View.GONE);
        } else {
            player.seekTo(cueTimes[index]);
        }
    }

    /**
     * Empties a hot cue pad: 0 marks it empty again, so its next tap stores a new cue.
     */
    public final void clearCue(boolean deckA, int index, ImageView clearIcon, TextView label) {
        (deckA ? cueTimesA : cueTimesB)[index] = 0;
        clearIcon.setVisibility(View.GONE);
        label.setSelected(false);
    }

    /**
     * Selects panel tab 1 (library), 2 (effects), 3 (sampler) or 4 (settings, no panel of its own),
     * or unselects it when it was selected; a selected tab's panel shows and the others hide.
     */
    public final void showPanel(int which) {
        View[] tabs = {binding.controls.browseIcon, binding.controls.effectIcon, binding.controls.samplerIcon, binding.controls.settingsIcon};
        View[] panels = {binding.controls.libraryPanel, binding.controls.effectsPanel, binding.controls.samplerPanel, null};
        // which is 1 to 4; any other value runs past the arrays. Tapping the selected tab
        // unselects all and hides every panel.
        boolean select = !tabs[which - 1].isSelected();
        for (int i = 0; i < tabs.length; i++) {
            boolean shown = select && i == which - 1;
            tabs[i].setSelected(shown);
            if (panels[i] != null) {
                panels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            }
        }
    }

    // The decks give way to an open library or effects panel and come back once it is hidden; the
    // sampler and settings tabs leave the effects panel gone and the decks in view.
    public final void showDecks(boolean shown) {
        binding.controls.deckAPanel.setVisibility(shown ? View.VISIBLE : View.GONE);
        binding.controls.deckBPanel.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts recording the mix from the microphone into a new file in the mix folder, which the
     * recorder writes through its descriptor, or stops it and adds the file to the media library.
     */
    public final void toggleRecording() {
        if (recorder != null) {
            try {
                // stop throws when nothing was recorded, for example right after start; it is
                // caught so the cleanup below still runs.
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
            // The stream is closed only after the recorder is released, since the recorder writes
            // through its descriptor.
            closeRecordStream();
            new MediaLibrary(context).addRecordingToMediaLibrary(recordFile);
            binding.controls.recordText.setText("Record");
            Toast.makeText(context, "Recording Saved", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            new File(StartScreen.mixDir).mkdirs();
            // A millisecond time stamp keeps names apart between recordings.
            recordFile = new File(StartScreen.mixDir, System.currentTimeMillis() + "Mix.mp3");
            recordStream = new FileOutputStream(recordFile);
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
            recorder.setOutputFile(recordStream.getFD());
            recorder.prepare();
            recorder.start();
            binding.controls.recordText.setText("Stop");
            Toast.makeText(context, "Recording Started", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            // The recorder is null when the failure came before it was made.
            if (recorder != null) {
                recorder.release();
            }
            recorder = null;
            closeRecordStream();
            // A mix that could not start leaves no empty file behind.
            recordFile.delete();
        }
    }

    private void closeRecordStream() {
        // Does nothing without a stream, so it can run on every path.
        if (recordStream == null) {
            return;
        }
        try {
            recordStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        recordStream = null;
    }

    /**
     * The crossfader shares the output between the decks, each at full volume from its end to the
     * middle, under each deck's fader; a playing deck's meter shows its volume.
     */
    private void applyVolumes() {
        MixerBinding controls = binding.controls;
        // Crossfader at a quarter (fade 0.25) gives A min(1, 1.5) = 1 and B min(1, 0.5) = 0.5,
        // each then times its own fader; at the middle both are 1.
        float fade = (float) controls.crossfaderBar.getProgress() / controls.crossfaderBar.getMax();
        float volumeA = Math.min(1f, 2f - 2f * fade) * controls.deckAFaderBar.getProgress() / controls.deckAFaderBar.getMax();
        float volumeB = Math.min(1f, 2f * fade) * controls.deckBFaderBar.getProgress() / controls.deckBFaderBar.getMax();
        if (playerA != null) {
            playerA.setVolume(volumeA, volumeA);
        }
        if (playerB != null) {
            playerB.setVolume(volumeB, volumeB);
        }
        // A paused or missing deck shows 0 whatever its volume.
        controls.deckAVuMeter.setLevel(playerA != null && playerA.isPlaying() ? volumeA : 0f);
        controls.deckBVuMeter.setLevel(playerB != null && playerB.isPlaying() ? volumeB : 0f);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs alike when the user or code moves a bar.
        applyVolumes();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    // Runs the default back handling, bypassing this class's override
    public static void onPopupAction(DJMixerActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        if (actionPopup != null) {
            actionPopup.show(null, new DJMixerClickCallback(this));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Loop tasks go before the players are released, so none seeks a released player.
        handlerA.removeCallbacks(loopTaskA);
        handlerB.removeCallbacks(loopTaskB);
        for (MediaPlayer player : new MediaPlayer[]{playerA, playerB}) {
            if (player != null) {
                player.release();
            }
        }
        for (MediaPlayer player : soundPlayers) {
            if (player != null) {
                player.release();
            }
        }
        // A mix still recording is saved.
        if (recorder != null) {
            // Goes through toggleRecording's stop branch, which closes the file and adds it to the
            // media library.
            toggleRecording();
        }
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * While its deck loops, sends the deck back by the loop length once per loop length.
     */
    private class LoopTask implements Runnable {
        private final boolean deckA;

        LoopTask(boolean deckA) {
            this.deckA = deckA;
        }

        @Override
        public void run() {
            MediaPlayer player = deckA ? playerA : playerB;
            int length = deckA ? loopLengthA : loopLengthB;
            // The chain ends by itself once the loop is stopped or the deck has no player.
            if (length > 0 && player != null) {
                // Jumps back one length from wherever the deck is, not below 0: at 3,500 ms with a
                // 4000 ms loop it goes to 0.
                player.seekTo(Math.max(0, player.getCurrentPosition() - length));
                (deckA ? handlerA : handlerB).postDelayed(this, length);
            }
        }
    }
}
