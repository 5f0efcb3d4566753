/*
 * Routes one click to one of four actions by mode. Mode 0 deletes the selected creation through
 * the media store; if the file is still there, it registers the file with the media store and
 * tries once more, then reports the result and closes the delete dialog. Mode 1 toggles the mixer
 * loop with 1000, mode 2 moves the music pager to page 0, and any other mode shares the tapped
 * row's file through a chooser. The target must be of the type its mode casts to.
 */
package app.listeners;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.audio.player.MediaFileRemover;
import app.playlist.CreationFragment;
import app.model.MusicItem;
import app.ui.CreationAdapter;
import com.ralnoren.pandavas.djmusicmixer.CreationActivity;
import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;

import java.io.File;
import java.net.URLConnection;
import java.util.Objects;

public final class ShareClickListener implements View.OnClickListener {
    public final int mode;

    public final Object target;

    public ShareClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CreationActivity creationActivity = (CreationActivity) this.target;
                // selectedItem is set by ActionClickListener2 mode 3 when the delete dialog is
                // opened from a row.
                String path = creationActivity.selectedItem.path;
                MediaFileRemover.getInstance().deleteFileFromMediaStore(creationActivity.context, path);
                String str = "Deleted successfully";
                // Success is judged by the file being gone afterwards.
                if (!new File(path).exists()) {
                    creationActivity.onFileDeleted();
                } else {
                    String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(path);
                    // Yields null when the path has no extension or the extension is unknown, and
                    // null is then stored as the mime type.
                    String mimeTypeFromExtension = fileExtensionFromUrl != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl) : null;
                    MediaFileRemover instance = MediaFileRemover.getInstance();
                    Context context = creationActivity.context;
                    Objects.requireNonNull(instance);
                    ContentResolver contentResolver = context.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    // These are the media store's display-name, mime-type and data columns, given
                    // by their string names.
                    contentValues.put("_display_name", new File(path).getName());
                    contentValues.put("mime_type", mimeTypeFromExtension);
                    String column = "_data";
                    String value = path;
                    // From API 29 the file's folder, relative to the storage root and ending in
                    // "/", goes in relative_path instead of the path in _data.
                    if (Build.VERSION.SDK_INT >= 29) {
                        column = "relative_path";
                        // Example: with storage root "/storage/emulated/0" and path
                        // "/storage/emulated/0/Music/DJ/a.mp3", the parent is cut after the root
                        // and its slash to "Music/DJ", giving "Music/DJ/". The path must lie under
                        // the external storage directory for this cut to give its folder.
                        value = new File(path).getParent().substring(Environment.getExternalStorageDirectory().getPath().length() + 1) + "/";
                    }
                    contentValues.put(column, value);
                    // insert returns null when no row was added, and then the second delete is
                    // skipped.
                    if (contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues) != null) {
                        MediaFileRemover.getInstance().deleteFileFromMediaStore(creationActivity.context, path);
                    }
                    // One check after the retry decides both the list and the one message.
                    if (!new File(path).exists()) {
                        creationActivity.onFileDeleted();
                    } else {
                        str = "Failed to delete!";
                    }
                }
                // Toast and dismissal happen in every delete outcome.
                Toast.makeText(creationActivity, str, Toast.LENGTH_SHORT).show();
                creationActivity.deleteDialog.dismiss();
                return;
            case 1:
                ((DJMixerActivity) this.target).toggleLoop(false, 1000);
                return;
            case 2:
                ((MusicPlayActivity) this.target).binding.content.viewPager.setCurrentItem(0);
                return;
            default:
                CreationAdapter.CreationItemHolder creationItemHolder = (CreationAdapter.CreationItemHolder) this.target;
                CreationFragment creationFragment = creationItemHolder.adapter.fragment;
                // Returns -1 when the holder is no longer bound, and the get below would then
                // throw.
                int position = creationItemHolder.getAdapterPosition();
                CreationActivity creationActivity2 = creationFragment.activity;
                MusicItem musicItem = creationFragment.songs.get(position);
                Objects.requireNonNull(creationActivity2);
                Intent intent = new Intent("android.intent.action.SEND");
                File file = new File(musicItem.path);
                // The authority is the package name, so a FileProvider must be declared under that
                // same authority or this call throws.
                Uri uriK = FileProvider.getUriForFile(creationActivity2.context, creationActivity2.context.getPackageName(), file);
                // Returns null for a name it does not recognise, which leaves the intent with no
                // type.
                intent.setType(URLConnection.guessContentTypeFromName(file.getName()));
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
                // content URI.
                intent.addFlags(1);
                intent.putExtra("android.intent.extra.STREAM", uriK);
                creationActivity2.startActivity(Intent.createChooser(intent, "Share File"));
                return;
        }
    }
}
