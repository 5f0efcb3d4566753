package com.ralnoren.pandavas.djmusicmixer;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.ads.ActionPopup;
import app.audio.player.MediaLibrary;
import app.base.BaseActivity;
import app.listeners.DJMixerClickCallback;
import app.listeners.DJMixerFileResultListener;
import app.listeners.DJMixerResultListener;
import app.ui.binding.ActivityDjMixerBinding;

import java.io.File;

/**
 * Two decks, A and B, each with its track, loops and eight hot cues, over shared panels, sampler
 * pads and a recorder. A method's boolean argument is true for deck A and false for deck B.
 */
public class DJMixerActivity extends BaseActivity {
    public static final int NO_FLAG = 0;
    public ActivityDjMixerBinding binding;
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
    public MediaPlayer[] soundPlayers = new MediaPlayer[0];
    // Deck A's loop length in ms (0 = no loop), its handler and the task that replays it.
    public int tickCount;
    public Handler handler = new Handler();
    public Runnable tickRunnable = new LoopTask(true);
    // The same for deck B.
    public int loopLengthB;
    public Handler handlerB = new Handler();
    public Runnable loopTaskB = new LoopTask(false);
    public MediaRecorder recorder;
    public File recordFile;
    public ActionPopup actionPopup;
    public ActivityResultLauncher<Intent> launcherA =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DJMixerResultListener(this));
    public ActivityResultLauncher<Intent> launcherB =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DJMixerFileResultListener(this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDjMixerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        actionPopup = new ActionPopup(this);
    }

    public final void togglePlayback(boolean deckA) {
        MediaPlayer player = deckA ? playerA : playerB;
        if (player == null) {
            Toast.makeText(context, "First Select Music", Toast.LENGTH_SHORT).show();
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        (deckA ? binding.controls.deckAPlayIcon : binding.controls.deckBPlayIcon)
                .setImageResource(player.isPlaying() ? R.drawable.pause : R.drawable.play);
    }

    /**
     * Starts a loop of the given length on a deck, or stops it when that length is already
     * looping. While it runs the deck replays the last lengthMs of its track.
     */
    public final void toggleLoop(boolean deckA, int lengthMs) {
        if ((deckA ? tickCount : loopLengthB) == lengthMs) {
            stopLoop(deckA);
            return;
        }
        Handler loopHandler = deckA ? handler : handlerB;
        Runnable task = deckA ? tickRunnable : loopTaskB;
        loopHandler.removeCallbacks(task);
        if (deckA) {
            tickCount = lengthMs;
        } else {
            loopLengthB = lengthMs;
        }
        updateBandColors(deckA);
        (deckA ? binding.controls.deckARemainText : binding.controls.deckBRemainText)
                .setTextColor(getResources().getColor(R.color.green));
        loopHandler.postDelayed(task, lengthMs);
    }

    public final void stopLoop(boolean deckA) {
        if (deckA) {
            tickCount = 0;
            handler.removeCallbacks(tickRunnable);
        } else {
            loopLengthB = 0;
            handlerB.removeCallbacks(loopTaskB);
        }
        updateBandColors(deckA);
        (deckA ? binding.controls.deckARemainText : binding.controls.deckBRemainText)
                .setTextColor(getResources().getColor(R.color.white));
    }

    // Colours a deck's loop band green while it loops.
    public final void updateBandColors(boolean deckA) {
        View band = deckA ? binding.controls.deckALoopText : binding.controls.deckBLoopText;
        band.setBackgroundColor((deckA ? tickCount : loopLengthB) > 0 ? getResources().getColor(R.color.green) : 0);
    }

    // The EQ bars go back to the middle of their range, where they leave the sound flat.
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
            old.release();
        }
        stopLoop(deckA);
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Cannot play this file", Toast.LENGTH_SHORT).show();
            player.release();
            player = null;
        }
        if (deckA) {
            playerA = player;
        } else {
            playerB = player;
        }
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
        } else {
            player.seekTo(cueTimes[index]);
        }
    }

    public final void clearCue(boolean deckA, int index, ImageView clearIcon, TextView label) {
        (deckA ? cueTimesA : cueTimesB)[index] = 0;
        clearIcon.setVisibility(View.GONE);
        label.setSelected(false);
    }

    /**
     * Selects panel tab 1 (library), 2 (effects), 3 (sampler) or 4, or unselects it when it was
     * selected; a selected tab's panel shows and the others hide.
     */
    public final void showPanel(int which) {
        View[] tabs = {binding.controls.browseIcon, binding.controls.effectIcon, binding.controls.samplerIcon, binding.controls.settingsIcon};
        View[] panels = {binding.controls.libraryPanel, binding.controls.effectsPanel, binding.controls.samplerPanel, null};
        boolean select = !tabs[which - 1].isSelected();
        for (int i = 0; i < tabs.length; i++) {
            boolean shown = select && i == which - 1;
            tabs[i].setSelected(shown);
            if (panels[i] != null) {
                panels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            }
        }
    }

    // The decks give way to an open panel and come back when it is hidden.
    public final void setPanelHidden(boolean hidden) {
        binding.controls.deckAPanel.setVisibility(hidden ? View.VISIBLE : View.GONE);
        binding.controls.deckBPanel.setVisibility(hidden ? View.VISIBLE : View.GONE);
    }

    public final void setEffectsVisible(boolean visible) {
        binding.controls.effectsPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts recording the mix from the microphone into a new file in the mix folder, or stops it
     * and adds the file to the media library.
     */
    public final void toggleRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
            new MediaLibrary(context).addRecordingToMediaLibrary(recordFile);
            binding.controls.recordText.setText("Record");
            Toast.makeText(context, "Recording Saved", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            new File(StartScreen.mixDir).mkdirs();
            recordFile = new File(StartScreen.mixDir, System.currentTimeMillis() + "Mix.mp3");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            binding.controls.recordText.setText("Stop");
            Toast.makeText(context, "Recording Started", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            recorder = null;
        }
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
        handler.removeCallbacks(tickRunnable);
        handlerB.removeCallbacks(loopTaskB);
        for (MediaPlayer player : new MediaPlayer[]{playerA, playerB}) {
            if (player != null) {
                player.release();
            }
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
            int length = deckA ? tickCount : loopLengthB;
            if (length > 0 && player != null) {
                player.seekTo(Math.max(0, player.getCurrentPosition() - length));
                (deckA ? handler : handlerB).postDelayed(this, length);
            }
        }
    }
}
