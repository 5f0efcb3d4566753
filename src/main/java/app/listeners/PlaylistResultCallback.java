/*
 * Receives the result of a song-choosing screen for the music player. On an OK result it reads the
 * chosen path and song list from the returned intent. In pick mode it returns the path to its own
 * caller and closes; otherwise it plays the song within that list.
 */
package app.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;

import java.util.List;

public final class PlaylistResultCallback implements ActivityResultCallback {
    public final MusicPlayActivity activity;

    public PlaylistResultCallback(MusicPlayActivity musicPlayActivity) {
        this.activity = musicPlayActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MusicPlayActivity musicPlayActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; any other result code is ignored.
        if (result.getResultCode() == -1) {
            String path;
            if (result.getData() != null) {
                path = result.getData().getStringExtra("path");
            } else {
                path = null;
            }

            List list = (List) result.getData().getSerializableExtra("list");
            // A result with no path changes nothing.
            if (path != null) {
                if (musicPlayActivity.pickMode) {
                    Intent intent = new Intent();
                    // The path is sent back under mpath, a different key from the path key read
                    // above.
                    intent.putExtra("mpath", path);
                    musicPlayActivity.setResult(-1, intent);
                    musicPlayActivity.finish();
                } else {
                    musicPlayActivity.playSong(path, list);
                }
            }
        }

    }
}
