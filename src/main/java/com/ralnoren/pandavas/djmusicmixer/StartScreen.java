package com.ralnoren.pandavas.djmusicmixer;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import app.ads.ActionPopup;
import app.base.BaseActivity;
import app.listeners.BeatMusicClickHandler;
import app.listeners.MixedActionClickListener;
import app.listeners.PermissionCheckListener;
import app.listeners.ShareAppListener;
import app.listeners.StartScreenListener;
import app.ui.binding.ActivityStartScreenBinding;

import java.io.File;

/**
 * The launcher: start (after the permissions and the ad popup), privacy policy, rate and share.
 */
public class StartScreen extends BaseActivity {
    /**
     * Fixed when the class loads, from the external storage directory at that moment; the folder
     * paths below derive from it.
     */
    public static final String TAG = "StartScreen";
    /**
     * The app's folders on external storage. The start button creates them (StartScreenListener):
     * DJ mixes, ringtones and trims, and beat recordings each have their own.
     */
    public static String rootDir = new File(Environment.getExternalStorageDirectory(), "DJMixer").getAbsolutePath();
    /**
     * Plain string joins with "/", so rootDir must not end in a separator.
     */
    public static String mixDir = rootDir + "/DJ Mix";
    public static String trimDir = rootDir + "/Ringtone";
    public static String recordingDir = rootDir + "/Beat";
    public Context context;
    public ActivityStartScreenBinding binding;
    public ActionPopup actionPopup;
    public ActionPopup.AdsListener popupListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStartScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        // Both are set before any button gets its listener, so neither field is null by the time a
        // click can arrive.
        popupListener = new StartScreenListener(this);
        actionPopup = new ActionPopup(this);
        binding.startButton.setOnClickListener(new PermissionCheckListener(this, 2));
        binding.privacyButton.setOnClickListener(new BeatMusicClickHandler(this, 2));
        binding.rateButton.setOnClickListener(new MixedActionClickListener(this, 2));
        binding.shareButton.setOnClickListener(new ShareAppListener(this, 1));
    }
}
