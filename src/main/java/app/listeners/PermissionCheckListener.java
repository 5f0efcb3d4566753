/*
 * Handles three click actions by code: 0 turns the mixer loop on with a 2000 value, 1 runs the
 * main activity's back-press, and any other code checks storage and audio-recording permissions on
 * the start screen before showing its action popup. When any permission is missing, all three are
 * requested together under request code 101, and the popup is not shown on that click.
 */
package app.listeners;

import android.Manifest;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.MainActivity;
import com.ralnoren.pandavas.djmusicmixer.StartScreen;

public final class PermissionCheckListener implements View.OnClickListener {
    public final int action;
    public final app.base.BaseActivity target;

    public PermissionCheckListener(app.base.BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ((DJMixerActivity) target).toggleLoop(true, 2000);
                break;
            case 1:
                ((MainActivity) target).onBackPressed();
                break;
            default:
                StartScreen s = (StartScreen) target;

                boolean hasPermissions = true;

                // A result other than 0 (PERMISSION_GRANTED) for any one of the three permissions
                // sends the whole set to the request, even if the others were already granted.
                if (ContextCompat.checkSelfPermission(s, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0
                        || ContextCompat.checkSelfPermission(s, Manifest.permission.READ_EXTERNAL_STORAGE) != 0
                        || ContextCompat.checkSelfPermission(s, Manifest.permission.RECORD_AUDIO) != 0) {
                    Log.d("permission1", "Permission is not granted");
                    ActivityCompat.requestPermissions(s,
                            new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO},
                            101);

                    hasPermissions = false;

                } else {
                    Log.d("permission", "Permission is granted");
                }

                // The popup appears only when all three checks passed and the start screen has an
                // actionPopup. A null popup makes the click do nothing more.
                if (hasPermissions && s.actionPopup != null) {
                    s.actionPopup.show(v, s.popupListener);
                }
                break;
        }
    }
}
