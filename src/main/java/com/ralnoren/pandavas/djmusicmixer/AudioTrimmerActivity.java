package com.ralnoren.pandavas.djmusicmixer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import app.ads.ActionPopup;
import app.audio.codec.AudioFile;
import app.base.BaseActivity;
import app.listeners.StartMarkerAlphaRunnable;
import app.listeners.AudioExportThread;
import app.listeners.AudioLoadThread;
import app.listeners.AudioTrimmerClickCallback;
import app.listeners.AudioTrimmerProgressListener;
import app.listeners.CloseDialogListener;
import app.listeners.EndMarkerAlphaRunnable;
import app.listeners.MultiActionClickListener2;
import app.listeners.PlaylistActionListener;
import app.listeners.SaveClickListener;
import app.listeners.SaveRingtoneListener;
import app.listeners.TaskRunnable;
import app.listeners.ZoomRunnable;
import app.ui.binding.ActivityAudioTrimmerBinding;
import app.ui.binding.EditorBinding;
import app.ui.binding.ProgressRowBinding;
import app.waveform.WaveformData;

import com.ralnoren.pandavas.djmusicmixer.trimmer.MarkerView;

import java.io.File;

/**
 * Trims an audio file: its waveform with a start and an end marker, playback of the selection,
 * and saving the selection under a name into the trim folder. Positions are waveform pixels.
 */
public class AudioTrimmerActivity extends BaseActivity implements MarkerView.MarkerListener {
    public ActivityAudioTrimmerBinding binding;
    // The save dialog: cancel (leftImage), save (rightImage) and the file name (input).
    public EditorBinding saveDialogBinding;
    public Dialog saveDialog;
    // The load progress dialog: its label shows the percent read.
    public ProgressRowBinding progressBinding;
    public Dialog progressDialog;
    public Handler handler;
    public Context context;
    public File inputFile;
    public AudioFile audioFile;
    public WaveformData waveformData;
    public String errorMessage;
    // Whether the screen is still there to show a finished load.
    public boolean isActive;
    // Returned to the reader; false stops the load.
    public boolean keepProcessing;
    public long lastProgressUpdate;
    public Integer progress = 0;
    public MediaPlayer player;
    public boolean isPlaying;
    public AudioExportThread saveThread;
    public int startPos, endPos, maxPos;
    // The first waveform pixel on screen.
    public int offset;
    // Redraws while playing (TaskRunnable 0 is updateDisplay).
    public final TaskRunnable refreshTask = new TaskRunnable(this, 0);
    public boolean touchDragging;
    public float touchStartX;
    public int touchInitialStartPos, touchInitialEndPos;
    public boolean keyDown;
    public boolean startMarkerVisible = true, endMarkerVisible = true;
    public float density;
    public ActionPopup actionPopup;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAudioTrimmerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        handler = new Handler(Looper.getMainLooper());
        density = getResources().getDisplayMetrics().density;
        binding.startMarker.setListener(this);
        binding.endMarker.setListener(this);
        View saveView = getLayoutInflater().inflate(R.layout.editor, null, false);
        saveDialogBinding = EditorBinding.bind(saveView);
        saveDialog = new Dialog(this);
        saveDialog.setContentView(saveView);
        View progressView = getLayoutInflater().inflate(R.layout.progress_row, null, false);
        progressBinding = ProgressRowBinding.bind(progressView);
        progressDialog = new Dialog(this);
        progressDialog.setContentView(progressView);
        // Back and outside taps cannot close it while the file loads.
        progressDialog.setCancelable(false);
        actionPopup = new ActionPopup(this);
        // The intent must carry "Path": without it getStringExtra gives null and new File throws a
        // NullPointerException.
        inputFile = new File(getIntent().getStringExtra("Path"));
        binding.toolbar.backButton.setOnClickListener(new MultiActionClickListener2(this, 0));
        binding.saveButton.setOnClickListener(new SaveClickListener(this, 0));
        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onPlay();
            }
        });
        saveDialogBinding.rightImage.setOnClickListener(new SaveRingtoneListener(this, 0));
        saveDialogBinding.leftImage.setOnClickListener(new PlaylistActionListener(this, 0));
        // Both flags are set before the load thread starts, so it sees them true from its first
        // check.
        isActive = true;
        keepProcessing = true;
        lastProgressUpdate = getCurrentTime();
        progressDialog.show();
        new AudioLoadThread(this, new AudioTrimmerProgressListener(this)).start();
    }

    /**
     * A free path for title + extension in the trim folder: "cut.mp3", else "cut1.mp3", "cut2.mp3"
     * and so on; null when none of the first hundred is free. Only the title's letters and digits
     * are kept, so the name is valid on any file system.
     */
    public static String resolveOutputPath(AudioTrimmerActivity activity, CharSequence title, String extension) {
        File dir = new File(StartScreen.trimDir);
        dir.mkdirs();
        // With no letter or digit in title the name is empty, and the tries become the bare
        // extension, "1" plus it, and so on.
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < title.length(); i++) {
            if (Character.isLetterOrDigit(title.charAt(i))) {
                name.append(title.charAt(i));
            }
        }
        for (int i = 0; i < 100; i++) {
            // extension is appended as is and must carry its own dot, as ".mp3".
            File file = new File(dir, name + (i == 0 ? "" : String.valueOf(i)) + extension);
            if (!file.exists()) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }

    // Shows the loaded file: the waveform, with the whole file selected.
    public final void onAudioLoaded() {
        binding.waveformView.setWaveformData(waveformData);
        maxPos = binding.waveformView.maxPos();
        startPos = 0;
        endPos = maxPos;
        binding.messageText.setText(inputFile.getName());
        updateDisplay();
    }

    public final void onMarkerFocus(MarkerView marker) {
        keyDown = false;
        showPosition(marker == binding.startMarker ? startPos : endPos);
        // A new TaskRunnable rather than refreshTask, so removeCallbacks(refreshTask) in
        // updateDisplay does not cancel this redraw.
        handler.postDelayed(new TaskRunnable(this, 0), 100);
    }

    // Scrolls the waveform only as far as it takes to show pos.
    public final void showPosition(int pos) {
        int width = binding.waveformView.getWidth();
        // A position already on screen leaves the scroll as it is.
        if (pos < offset || pos > offset + width) {
            // Centres pos, kept between 0 and maxPos - width; width 400, maxPos 1000 and pos 900
            // give offset 600. A waveform narrower than the view stays at 0.
            offset = Math.max(0, Math.min(maxPos - width, pos - width / 2));
        }
    }

    // Keeps a position on the waveform: 0 to maxPos.
    public final int clampPosition(int pos) {
        return Math.max(0, Math.min(maxPos, pos));
    }

    /**
     * Shows the selection on the waveform, with each marker over its end, and the playback line
     * while playing.
     */
    public final void updateDisplay() {
        if (isPlaying && player != null) {
            int now = player.getCurrentPosition();
            int pos = binding.waveformView.secondsToPixels(now / 1000.0);
            binding.waveformView.setPlayback(pos);
            showPosition(pos);
            // Only one refresh may be pending: updateDisplay also runs on marker moves, and each
            // call would otherwise start another 100 ms chain.
            handler.removeCallbacks(refreshTask);
            // Stops at the end marker, compared in ms, or when the player stopped by itself, as at
            // the end of the file.
            if (now >= binding.waveformView.pixelsToSeconds(endPos) * 1000 || !player.isPlaying()) {
                pausePlayback();
            } else {
                handler.postDelayed(refreshTask, 100);
            }
        }
        binding.waveformView.setParameters(startPos, endPos, offset);
        // A marker scrolled off the left is hidden; StartMarkerAlphaRunnable/EndMarkerAlphaRunnable show it again.
        if (startPos >= offset) {
            if (!startMarkerVisible) {
                handler.post(new StartMarkerAlphaRunnable(this));
            }
        } else if (startMarkerVisible) {
            startMarkerVisible = false;
            binding.startMarker.setAlpha(0f);
        }
        if (endPos >= offset) {
            if (!endMarkerVisible) {
                handler.post(new EndMarkerAlphaRunnable(this));
            }
        } else if (endMarkerVisible) {
            endMarkerVisible = false;
            binding.endMarker.setAlpha(0f);
        }
        // Centres each marker on its position; a marker left of the screen is pinned at the left
        // edge. startPos 150, offset 100 and a marker 20 wide give 40.
        binding.startMarker.setTranslationX(Math.max(startPos - offset, 0) - binding.startMarker.getWidth() / 2f);
        binding.endMarker.setTranslationX(Math.max(endPos - offset, 0) - binding.endMarker.getWidth() / 2f);
    }

    public final void onStartMarkerMoved() {
        showPosition(startPos);
        updateDisplay();
    }

    public final void onEndMarkerMoved() {
        showPosition(endPos);
        updateDisplay();
    }

    // Plays the selection from the start marker; updateDisplay stops it at the end marker.
    public final void onPlay() {
        if (isPlaying) {
            pausePlayback();
            return;
        }
        try {
            // The player is built and prepared once, then reused for every later play.
            if (player == null) {
                player = new MediaPlayer();
                player.setDataSource(inputFile.getAbsolutePath());
                player.prepare();
            }
            // Every play starts again from the start marker, not where it paused.
            player.seekTo((int) (binding.waveformView.pixelsToSeconds(startPos) * 1000));
            player.start();
        } catch (Exception e) {
            showError(e, getResources().getText(R.string.read_error));
            return;
        }
        // Set only once start succeeded, so a failed play leaves the screen paused.
        isPlaying = true;
        binding.playButton.setImageResource(R.drawable.pause);
        updateDisplay();
    }

    // Milliseconds from a clock that only moves forward.
    public final long getCurrentTime() {
        // Not the wall clock: only differences between two readings mean anything.
        return System.nanoTime() / 1000000;
    }

    public final void pausePlayback() {
        // Also called with nothing playing; then only the flag, the line and the button change.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        isPlaying = false;
        binding.waveformView.setPlayback(-1);
        binding.playButton.setImageResource(R.drawable.play);
    }

    /**
     * Shows message in a dialog whose button closes the trimmer; e may be null.
     */
    public final void showError(Exception e, CharSequence message) {
        if (e != null) {
            // Only a real exception is logged; the dialog shows either way.
            Log.e("AudioTrimmer", "Error: " + message, e);
        }
        new AlertDialog.Builder(this).setTitle(R.string.alert_title_failure).setMessage(message)
                .setPositiveButton(R.string.alert_ok_button, new CloseDialogListener(this)).setCancelable(false).show();
    }

    // Runs the default back handling, bypassing this class's override
    public static void onPopupAction(AudioTrimmerActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // Back goes to the popup when there is one; only without it does the default handling run
        // here.
        if (actionPopup != null) {
            actionPopup.show(null, new AudioTrimmerClickCallback(this));
        } else {
            super.onBackPressed();
        }
    }

    // Kept through a rotation (the manifest's configChanges): the laid-out waveform gets its zoom
    // and density back once the new size is in place.
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The zoom level is read now, before the relayout, and given back 500 ms later.
        handler.postDelayed(new ZoomRunnable(this, binding.waveformView.getZoomLevel()), 500);
    }

    @Override
    public final void onDestroy() {
        // Flags first: a load still running stops and does not show its result on a destroyed
        // screen.
        isActive = false;
        keepProcessing = false;
        if (player != null) {
            player.release();
            // Cleared so updateDisplay and pausePlayback see no player.
            player = null;
        }
        super.onDestroy();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
