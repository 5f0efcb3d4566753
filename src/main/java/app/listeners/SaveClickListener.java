/*
 * Dispatches four click actions by code. On the trimmer it pauses any running playback, opens the
 * save dialog and asks for the soft keyboard. The other codes back out of the creation screen,
 * stop the mixer loop with false, or toggle play/pause in the music player.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;
import com.ralnoren.pandavas.djmusicmixer.CreationActivity;
import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;

public final class SaveClickListener implements View.OnClickListener {
    public final int action;
    public final app.base.BaseActivity target;

    public SaveClickListener(app.base.BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                AudioTrimmerActivity audioTrimmerActivity = (AudioTrimmerActivity) target;

                Log.d("checkmethodbefore", "saveclick: before call");
                // Playback is paused first so the audio does not keep running behind the save
                // dialog.
                if (audioTrimmerActivity.isPlaying) {
                    audioTrimmerActivity.pausePlayback();
                }
                audioTrimmerActivity.saveDialog.show();
                ((InputMethodManager) audioTrimmerActivity.context.getSystemService("input_method")).toggleSoftInput(2, 0);
                Log.d("checkmethodafter", "saveclick: after call");
                break;
            case 1:
                ((CreationActivity) target).onBackPressed();
                break;
            case 2:
                ((DJMixerActivity) target).stopLoop(false);
                break;
            default:
                ((MusicPlayActivity) target).musicPlayer.togglePlayPause();
                break;
        }
    }
}
