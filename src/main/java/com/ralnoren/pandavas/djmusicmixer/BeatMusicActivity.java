/*
 * Runs a twelve-pad beat screen. onCreate inflates and checks the layout and a back-confirmation
 * dialog, loads twenty-four samples into a SoundPool and attaches the touch and click listeners.
 * Touching a pad plays one of two banks of twelve samples, chosen by secondBank, while other
 * controls play or pause a MediaPlayer track and drive recording through listener classes that
 * receive this activity. The recording flag is shared state: onBackPressed, onDestroy and
 * ElapsedTimeRunnable all read it, and the runnable also reads startTime to show the elapsed time.
 * onCreate must finish before any listener runs, since the listeners reach binding, imageViews and
 * soundPool.
 */
package com.ralnoren.pandavas.djmusicmixer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dalsabex.rapid.views.RapidConstraintLayout;

import app.audio.player.MediaLibrary;
import app.base.BaseActivity;

import app.listeners.BeatMusicClickCallback;
import app.listeners.BeatMusicClickHandler;
import app.listeners.BeatMusicResultListener;
import app.listeners.MenuClickListener;
import app.listeners.MixedActionClickListener;
import app.listeners.NavClickListener;
import app.listeners.RecordClickListener;
import app.listeners.ToggleAndNavigateClickListener;
import app.listeners.ToolbarNavigationListener;

import app.ui.binding.MainLayoutBinding;
import app.ui.binding.TitleBarBinding;
import app.ui.binding.TwoImageBinding;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.util.ViewBinder;

import app.ads.ActionPopup;

public class BeatMusicActivity extends BaseActivity implements View.OnTouchListener {
    /**
     * togglePlayback and onPause treat null as no track chosen and leave the player alone.
     */
    public MediaPlayer player;
    /**
     * Set to this in onCreate; togglePlayback and onDestroy use it as the Context.
     */
    public BeatMusicActivity self;
    public File outputFile;
    /**
     * Wall-clock milliseconds that ElapsedTimeRunnable subtracts from the current time to show how
     * long the recording has run.
     */
    public long startTime;
    /**
     * Filled only when every required view is found; the listeners and most methods reach views
     * through it.
     */
    public MainLayoutBinding binding;
    /**
     * Selects the pad bank: true, the starting value, adds 12 to the pad index in onTouch, so pads
     * play samples a13 to a24; false plays a1 to a12.
     */
    public boolean secondBank = true;
    /**
     * Built with the activity; onDestroy stops and releases it only when recording is true.
     */
    public MediaRecorder recorder = new MediaRecorder();
    /**
     * Read by onBackPressed, onDestroy and ElapsedTimeRunnable to choose between the dialog,
     * cleanup and timer paths.
     */
    public boolean recording = false;
    public Dialog backDialog;
    public TwoImageBinding backDialogBinding;
    public ActionPopup actionPopup;
    public String selectedPath;
    public SoundPool soundPool;
    public ImageView[] imageViews;
    /**
     * Sample IDs returned by soundPool.load: slots 0-11 hold bank one (a1-a12) and slots 12-23
     * hold bank two (a13-a24).
     */
    public int[] soundIds = new int[24];
    /**
     * Boxed so that Arrays.asList yields a List<Integer> whose indexOf matches the int view ID; an
     * int[] would become a one-element list holding the array.
     */
    public Integer[] viewIds;
    /**
     * Bound to the looper of the thread that constructs the activity, so timerTask runs there and
     * may update views.
     */
    public Handler handler = new Handler();
    public ElapsedTimeRunnable timerTask = new ElapsedTimeRunnable();
    /**
     * Registered in a field initializer, before the activity starts, as the result API requires;
     * BeatMusicResultListener receives the returned result.
     */
    public ActivityResultLauncher<Intent> pickLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BeatMusicResultListener(this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_beat_music, null, false);
        // Holds the ID being looked up, so a break leaves it naming the missing view for the
        // exception message below.
        int missingId;
        // Looks up every required view and stops at the first one that is missing
        bindViews:
        {
            missingId = R.id.img1;
            ImageView img1 = ViewBinder.findChildViewById(root, missingId);
            if (img1 == null) break bindViews;
            missingId = R.id.img10;
            ImageView img10 = ViewBinder.findChildViewById(root, missingId);
            if (img10 == null) break bindViews;
            missingId = R.id.img11;
            ImageView img11 = ViewBinder.findChildViewById(root, missingId);
            if (img11 == null) break bindViews;
            missingId = R.id.img12;
            ImageView img12 = ViewBinder.findChildViewById(root, missingId);
            if (img12 == null) break bindViews;
            missingId = R.id.img2;
            ImageView img2 = ViewBinder.findChildViewById(root, missingId);
            if (img2 == null) break bindViews;
            missingId = R.id.img3;
            ImageView img3 = ViewBinder.findChildViewById(root, missingId);
            if (img3 == null) break bindViews;
            missingId = R.id.img4;
            ImageView img4 = ViewBinder.findChildViewById(root, missingId);
            if (img4 == null) break bindViews;
            missingId = R.id.img5;
            ImageView img5 = ViewBinder.findChildViewById(root, missingId);
            if (img5 == null) break bindViews;
            missingId = R.id.img6;
            ImageView img6 = ViewBinder.findChildViewById(root, missingId);
            if (img6 == null) break bindViews;
            missingId = R.id.img7;
            ImageView img7 = ViewBinder.findChildViewById(root, missingId);
            if (img7 == null) break bindViews;
            missingId = R.id.img8;
            ImageView img8 = ViewBinder.findChildViewById(root, missingId);
            if (img8 == null) break bindViews;
            missingId = R.id.img9;
            ImageView img9 = ViewBinder.findChildViewById(root, missingId);
            if (img9 == null) break bindViews;
            missingId = R.id.include;
            View include = ViewBinder.findChildViewById(root, missingId);
            if (include == null) break bindViews;
            // Binds the included title bar, which supplies the backButton and switchButton used
            // later.
            TitleBarBinding titleBar = TitleBarBinding.bind(include);
            missingId = R.id.musicControl;
            ImageView musicControl = ViewBinder.findChildViewById(root, missingId);
            if (musicControl == null) break bindViews;
            missingId = R.id.musicList;
            ImageView musicList = ViewBinder.findChildViewById(root, missingId);
            if (musicList == null) break bindViews;
            missingId = R.id.musicName;
            TextView musicName = ViewBinder.findChildViewById(root, missingId);
            if (musicName == null) break bindViews;
            missingId = R.id.musicText;
            // These four views are only checked for presence; nothing keeps a reference to them.
            if (ViewBinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.playText;
            if (ViewBinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.recList;
            if (ViewBinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.recText;
            if (ViewBinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = R.id.startRecording;
            ImageView startRecording = ViewBinder.findChildViewById(root, missingId);
            if (startRecording == null) break bindViews;
            missingId = R.id.timerText;
            TextView timerText = ViewBinder.findChildViewById(root, missingId);
            if (timerText == null) break bindViews;

            // The cast requires the inflated root to be a RapidConstraintLayout; any other root
            // type throws ClassCastException here.
            RapidConstraintLayout layout = (RapidConstraintLayout) root;
            binding = new MainLayoutBinding(layout, img1, img10, img11, img12, img2, img3, img4, img5, img6,
                    img7, img8, img9, titleBar, musicControl, musicList, musicName, startRecording, timerText);
            setContentView(layout);
            self = this;
            // A single pool caps simultaneous pad sounds at twelve streams.
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(12)
                    .build();
            // Pads are listed in order 1 to 12 here and in viewIds, so imageViews[i] and
            // viewIds[i] describe the same pad.
            imageViews = new ImageView[]{binding.img1, binding.img2, binding.img3, binding.img4, binding.img5, binding.img6, binding.img7, binding.img8, binding.img9, binding.img10, binding.img11, binding.img12};
            viewIds = new Integer[]{R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6, R.id.img7, R.id.img8, R.id.img9, R.id.img10, R.id.img11, R.id.img12};
            binding.include.switchButton.setVisibility(View.VISIBLE);

            // load returns a sample ID at once while decoding continues in the background; a pad
            // touched before its sample is ready plays nothing.
            soundIds[0] = soundPool.load(this, R.raw.a1, 1);
            soundIds[1] = soundPool.load(this, R.raw.a2, 1);
            soundIds[2] = soundPool.load(this, R.raw.a3, 1);
            soundIds[3] = soundPool.load(this, R.raw.a4, 1);
            soundIds[4] = soundPool.load(this, R.raw.a5, 1);
            soundIds[5] = soundPool.load(this, R.raw.a6, 1);
            soundIds[6] = soundPool.load(this, R.raw.a7, 1);
            soundIds[7] = soundPool.load(this, R.raw.a8, 1);
            soundIds[8] = soundPool.load(this, R.raw.a9, 1);
            soundIds[9] = soundPool.load(this, R.raw.a10, 1);
            soundIds[10] = soundPool.load(this, R.raw.a11, 1);
            soundIds[11] = soundPool.load(this, R.raw.a12, 1);
            soundIds[12] = soundPool.load(this, R.raw.a13, 1);
            soundIds[13] = soundPool.load(this, R.raw.a14, 1);
            soundIds[14] = soundPool.load(this, R.raw.a15, 1);
            soundIds[15] = soundPool.load(this, R.raw.a16, 1);
            soundIds[16] = soundPool.load(this, R.raw.a17, 1);
            soundIds[17] = soundPool.load(this, R.raw.a18, 1);
            soundIds[18] = soundPool.load(this, R.raw.a19, 1);
            soundIds[19] = soundPool.load(this, R.raw.a20, 1);
            soundIds[20] = soundPool.load(this, R.raw.a21, 1);
            soundIds[21] = soundPool.load(this, R.raw.a22, 1);
            soundIds[22] = soundPool.load(this, R.raw.a23, 1);
            soundIds[23] = soundPool.load(this, R.raw.a24, 1);
            // Created here but shown only by onBackPressed while recording.
            backDialog = new Dialog(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_backbtn, null, false);
            bindDialogViews:
            {
                missingId = R.id.no;
                ImageView noButton = ViewBinder.findChildViewById(dialogView, missingId);
                if (noButton == null) break bindDialogViews;
                missingId = R.id.savetext;
                if (ViewBinder.findChildViewById(dialogView, missingId) == null) break bindDialogViews;
                missingId = R.id.shapeableImageView;
                if (ViewBinder.findChildViewById(dialogView, missingId) == null) break bindDialogViews;
                missingId = R.id.yes;
                ImageView yesButton = ViewBinder.findChildViewById(dialogView, missingId);
                if (yesButton == null) break bindDialogViews;

                RapidConstraintLayout dialogLayout = (RapidConstraintLayout) dialogView;
                backDialogBinding = new TwoImageBinding(dialogLayout, noButton, yesButton);
                backDialog.setContentView(dialogLayout);
                // Neither the back key nor an outside touch can dismiss it, so the user must pick
                // one of the two buttons.
                backDialog.setCancelable(false);
                backDialog.setCanceledOnTouchOutside(false);
                backDialogBinding.rightImage.setOnClickListener(new MixedActionClickListener(this, 0));
                backDialogBinding.leftImage.setOnClickListener(new BeatMusicClickHandler(this, 0));
                // Runs only after binding and imageViews are set, since it attaches listeners to
                // their views.
                bindClickListeners();
                // actionPopup is created last. onBackPressed falls back to the default back
                // behaviour while it is null.
                actionPopup = new ActionPopup(this);
                // Returning here is what keeps the two throws below from running on success.
                return;
            }
            // Reached only through a break in the dialog block; the name is looked up through
            // dialogView's resources.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(dialogView.getResources().getResourceName(missingId)));
        }
        // Reached only through a break in the outer block, with missingId naming the first view
        // not found.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN plays a sound, so holding or moving a finger does not retrigger it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.d("TAG000", "onTouch: " + Arrays.asList(viewIds).indexOf(v.getId()));
            // Example: touching img3 finds index 2; with secondBank true it becomes 14, which
            // plays soundIds[14], the a15 sample.
            int soundIndex = Arrays.asList(viewIds).indexOf(v.getId());
            if (secondBank) {
                soundIndex += 12;
            }
            // Plays at full left and right volume, with priority 0, no loop (0) and normal rate
            // (1).
            soundPool.play(soundIds[soundIndex], 1, 1, 0, 0, 1);
        }
        // The pad shows as selected for every action except ACTION_UP and ACTION_CANCEL, so it
        // stays highlighted while the finger is down or moving.
        v.setSelected(event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL);
        // Returning true consumes the gesture, so the later move, up and cancel events reach this
        // listener and can clear the selection.
        return true;
    }

    // Runs the default back handling, bypassing this class's override
    public static void onPopupAction(BeatMusicActivity activity) {
        activity.superOnBackPressed();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindClickListeners() {
        // Every pad shares this activity as its touch listener; onTouch tells the pads apart by
        // view ID.
        for (int i = 0; i < 12; i++) {
            imageViews[i].setOnTouchListener(this);
        }
        binding.include.backButton.setOnClickListener(new NavClickListener(this, 1));
        binding.include.switchButton.setOnClickListener(new ToggleAndNavigateClickListener(this, 0));
        binding.musicControl.setOnClickListener(new ToolbarNavigationListener(this, 0));
        binding.startRecording.setOnClickListener(new RecordClickListener(this, 1));
        binding.musicList.setOnClickListener(new MenuClickListener(this, 1));
    }

    public final void togglePlayback() {
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
            // The icon is chosen after the change, so it shows pause while the track plays and
            // play while it is paused.
            binding.musicControl.setImageResource(player.isPlaying() ? R.drawable.pause : R.drawable.play);
        } else {
            Toast.makeText(self, "First Select Music", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBackPressed() {
        // While recording, back opens the confirmation dialog instead of leaving the screen.
        // Otherwise the popup is shown first when actionPopup is set.
        if (recording) {
            backDialog.show();
        } else if (actionPopup != null) {
            // This branch never calls super.onBackPressed; what follows the popup is left to
            // BeatMusicClickCallback.
            actionPopup.show(null, new BeatMusicClickCallback(this));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses rather than stops, so the track can resume from the same position; the icon is
        // reset to play to match.
        if (player != null && player.isPlaying()) {
            player.pause();
            binding.musicControl.setImageResource(R.drawable.play);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The pads' samples are freed with the screen; a new screen loads its own.
        soundPool.release();
        // Leaving while recording (the back dialog's yes or no) ends the recording: the
        // microphone is freed, the file is finished and the timer stops. A kept file (no) joins
        // the media library as a stopped recording does.
        if (recording) {
            // Cleared first so that ElapsedTimeRunnable, if it runs again, resets the text instead
            // of rescheduling itself.
            recording = false;
            recorder.stop();
            recorder.release();
            handler.removeCallbacks(timerTask);
            if (outputFile.exists()) {
                new MediaLibrary(self).addRecordingToMediaLibrary(outputFile);
            }
        }
    }

    /**
     * Reaches the base class's back handling for onPopupAction; calling onBackPressed on the
     * activity would hit the override and show the popup again.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Ticks about once a second while recording. The elapsed time is recomputed from startTime on
     * every run, so delays in the handler do not add up in the shown time.
     */
    private class ElapsedTimeRunnable implements Runnable {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            if (recording) {
                long elapsed = System.currentTimeMillis() - startTime;
                // Shows minutes within the hour and seconds within the minute. For example, 75,500
                // ms gives 1 minute and 75 - 60 = 15 seconds, "01:15"; 3,725,000 ms gives 62 - 60
                // = 2 and 3725 - 3720 = 5, "02:05", because hours are dropped.
                binding.timerText.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(elapsed) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(elapsed)), TimeUnit.MILLISECONDS.toSeconds(elapsed) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(elapsed))));
                // Reposts itself so the text updates each second until recording turns false.
                handler.postDelayed(this, 1000);
            } else {
                binding.timerText.setText("00:00");
                // Drops any pending run, so the loop stays stopped until something posts timerTask
                // again.
                handler.removeCallbacks(this);
            }
        }
    }
}
