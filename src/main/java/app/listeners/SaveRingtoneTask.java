/*
 * Finishes a trim export by checking the written file and registering it with the media store. It
 * is built with the AudioExportThread whose activity owns the progress dialog, plus the title,
 * path and duration to record. A file of 512 bytes or less brings up a failure alert; a larger one
 * is inserted as a MediaStore audio row, its Uri is set as the activity result, and a toast is
 * shown. If the progress dialog was still up, the action popup is shown or, without one,
 * MainActivity is started and the trimmer finishes.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;
import com.ralnoren.pandavas.djmusicmixer.MainActivity;
import com.ralnoren.pandavas.djmusicmixer.R;

import app.ads.ActionPopup;

import java.io.File;

public final class SaveRingtoneTask implements Runnable {

    public final AudioExportThread trimmer;

    public final CharSequence title;

    public final String path;

    public final int duration;

    public SaveRingtoneTask(final AudioExportThread trimmer, final CharSequence title,final String path,final int duration){
        this.trimmer=trimmer;
        this.title=title;
        this.path=path;
        this.duration=duration;
    }

    @Override
    public final void run() {
        final AudioTrimmerActivity activity=trimmer.activity;
        final File file=new File(path);
        Log.d("chechpathsaveringtone", "afterSavingRingtone: " + path);
        final long length=file.length();
        // Files of 512 bytes or less are treated as a failed save and are not registered; the
        // progress dialog closes so the failure alert can be answered.
        if (length <= 512L) {
            activity.progressDialog.dismiss();
            new AlertDialog.Builder(activity).setTitle(R.string.alert_title_failure).setMessage(R.string.too_small_error)
                    .setPositiveButton(R.string.alert_ok_button, null).setCancelable(false).show();
        } else {
            // Chosen by extension: ".m4a" gives audio/mp4a-latm, ".wav" gives audio/wav, and
            // anything else, ".mp3" included, is stored as audio/mpeg.
            final String mimeType=path.endsWith(".m4a") ? "audio/mp4a-latm" : path.endsWith(".wav") ? "audio/wav" : "audio/mpeg";
            final String artist=new StringBuilder("")
                    .append(activity.getResources().getText(R.string.artist_name)).toString();
            final ContentValues values=new ContentValues();
            values.put("_data", path);
            values.put("title", title.toString());
            values.put("_size", Long.valueOf(length));
            values.put("mime_type", mimeType);
            values.put("artist", artist);
            values.put("duration", Integer.valueOf(duration));
            // Picks the internal or external audio table by where the path lives, so the row lands
            // in the matching store.
            final Uri contentUri=MediaStore.Audio.Media.getContentUriForPath(path);
            final Uri uri=activity.getContentResolver().insert(contentUri, values);
            // The Uri from insert, which can be null if the insert fails, is passed back to
            // whoever started the trimmer.
            activity.setResult(-1, new Intent().setData(uri));
            Toast.makeText(activity.context, "Saved " + path, 0).show();
            // Navigation happens only while the dialog is still showing; if it was already gone,
            // the activity stays put after the toast.
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
                final ActionPopup popup=activity.actionPopup;
                if (popup != null) {
                    popup.show(null, new TrimmerHomeListener(activity));
                } else {
                    final Intent intent=new Intent(activity.context, MainActivity.class);
                    intent.addFlags(335544320);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        }
    }
}
