/*
 * Handles the result of the track picker on the beat music screen. On a successful result that
 * carries an "mpath" path, it stores the path and shows it as the track name. It then replaces the
 * activity's player with one set to loop over that file and starts it through togglePlayback.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.FileProvider;

import com.ralnoren.pandavas.djmusicmixer.BeatMusicActivity;

import java.io.File;
import java.util.Objects;

public final class BeatMusicResultListener implements ActivityResultCallback {
    public final BeatMusicActivity activity;

    @Override
    public final void onActivityResult(Object obj) {
        String stringExtra;
        BeatMusicActivity beatMusicActivity = activity;
        ActivityResult result = (ActivityResult) obj;
        Objects.requireNonNull(beatMusicActivity);
        // -1 is Activity.RESULT_OK. A cancelled or failed pick leaves the current path and player
        // untouched.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                // The picker must return the file path under the "mpath" extra. A missing intent
                // or extra is treated like no selection.
                stringExtra = intent.getStringExtra("mpath");
            } else {
                stringExtra = null;
            }
            if (stringExtra != null) {
                beatMusicActivity.selectedPath = stringExtra;
                // The track picked before stops, so only the new one plays.
                if (beatMusicActivity.player != null) {
                    beatMusicActivity.player.release();
                }
                // The new player is set up inside the try.
                beatMusicActivity.player = new MediaPlayer();
                beatMusicActivity.binding.musicName.setSelected(true);
                beatMusicActivity.binding.musicName.setText(beatMusicActivity.selectedPath);
                Context context = beatMusicActivity.self;
                // The URI is built with the package name as the FileProvider authority.
                android.net.Uri uri = FileProvider.getUriForFile(context, context.getPackageName(), new File(beatMusicActivity.selectedPath));
                try {
                    beatMusicActivity.player.setDataSource(beatMusicActivity.self, uri);
                    beatMusicActivity.player.prepare();
                    // Looping is set before togglePlayback, so the track repeats from its first
                    // play.
                    beatMusicActivity.player.setLooping(true);
                    beatMusicActivity.togglePlayback();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A track that can't be played leaves no player, so the play button asks
                    // for music again.
                    beatMusicActivity.player.release();
                    beatMusicActivity.player = null;
                    Toast.makeText(beatMusicActivity, "Cannot play this file", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public BeatMusicResultListener(BeatMusicActivity beatMusicActivity) {
        activity = beatMusicActivity;
    }
}
