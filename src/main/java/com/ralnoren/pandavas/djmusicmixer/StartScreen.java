package com.ralnoren.pandavas.djmusicmixer;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import app.ads.ActionPopup;
import app.base.BaseActivity;
import app.listeners.StartScreenListener;
import app.ui.binding.ActivityStartScreenBinding;

import java.io.File;

/**
 * The launcher: start (after the permissions and the ad popup), privacy policy, rate and share.
 */
public class StartScreen extends BaseActivity {
    public static final String TAG = "StartScreen";
    /**
     * The app's folders on external storage. The start button creates them (StartScreenListener):
     * DJ mixes, ringtones and trims, and beat recordings each have their own.
     */
    public static String rootDir = new File(Environment.getExternalStorageDirectory(), "DJMusicMixer").getAbsolutePath();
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
        popupListener = new StartScreenListener(this);
        actionPopup = new ActionPopup(this);
    }
}
