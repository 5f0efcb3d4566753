/*
 * Code 0 toggles the hot-cue lock on mixer deck A, recolors its hot-cue label and flips the
 * visibility of each marker whose cue time is set. Any other code shares the ringtone screen's
 * saved file through a FileProvider content URI in a system chooser.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.R;
import com.ralnoren.pandavas.djmusicmixer.RingtoneTuneActivity;

import java.io.File;
import java.net.URLConnection;

public final class ShareFileListener implements View.OnClickListener {
    public final int action;
    public final app.base.BaseActivity target;

    public ShareFileListener(app.base.BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                DJMixerActivity djMixerActivity = (DJMixerActivity) target;

                // The lock flag flips on each click. The label turns green when locked and white
                // when unlocked.
                djMixerActivity.cueLockA = !djMixerActivity.cueLockA;
                int i4 = 0;
                djMixerActivity.binding.controls.deckAHotCueText.setTextColor(djMixerActivity.cueLockA ? djMixerActivity.getResources().getColor(R.color.green) : djMixerActivity.getResources().getColor(R.color.white));
                // toggle the markers of every set hot cue
                while (i4 < 8) {
                    // A cue time of 0 counts as unset, so its marker is left alone. The loop
                    // covers 8 slots, so cueTimesA and imagesA need at least 8 entries.
                    if (djMixerActivity.cueTimesA[i4] != 0) {
                        ImageView[] images = djMixerActivity.imagesA;
                        images[i4].setVisibility(images[i4].getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                    }
                    i4++;
                }
                break;
            default:
                RingtoneTuneActivity ringtoneTuneActivity = (RingtoneTuneActivity) target;

                File file = ringtoneTuneActivity.savedFile;
                // A null savedFile means nothing has been saved yet, so only a warning is shown. A
                // file that is set but no longer exists makes the click do nothing.
                if (file == null) {
                    Toast.makeText(ringtoneTuneActivity.context, "First Save File", Toast.LENGTH_SHORT).show();
                } else if (file.exists()) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    // The package name serves as the provider authority. The manifest's
                    // FileProvider must be declared with that authority, or getUriForFile throws
                    // IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(ringtoneTuneActivity.context, ringtoneTuneActivity.context.getPackageName(), ringtoneTuneActivity.savedFile);
                    // The MIME type is guessed from the file name's extension, and an extension
                    // the table does not know gives a null type.
                    intent.setType(URLConnection.guessContentTypeFromName(ringtoneTuneActivity.savedFile.getName()));
                    // FLAG_GRANT_READ_URI_PERMISSION
                    intent.addFlags(1);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    ringtoneTuneActivity.startActivity(Intent.createChooser(intent, "Share File"));
                }
                break;
        }
    }
}
