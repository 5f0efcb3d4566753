/*
 * Removes a file from the device's media index and then from disk, through a lazily created shared
 * instance. The MediaStore row is matched on its _data column, first by canonical path and then by
 * absolute path. The file itself is deleted last, and only if it still exists.
 */
package app.audio.player;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

public final class MediaFileRemover {
    /**
     * Set by the first getInstance call and reused by every later call.
     */
    public static MediaFileRemover instance;

    public static MediaFileRemover getInstance() {
        if (MediaFileRemover.instance == null)
            MediaFileRemover.instance = new MediaFileRemover();
        return MediaFileRemover.instance;
    }

    public final void deleteFileFromMediaStore(final Context context, final String path) {
        if (path == null)
            return;

        final File file = new File(path);
        // The external Files URI covers rows of every media type, so any entry stored at this path
        // can match.
        final Uri uri = MediaStore.Files.getContentUri("external");
        String canonicalPath;
        try {
            // Canonical form resolves dot segments and symbolic links, so it can differ from the
            // stored _data text; if resolving fails, the absolute path is used instead.
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }

        // retry with the absolute path when no row matched the canonical one
        if (context.getContentResolver().delete(uri, "_data=?", new String[]{canonicalPath}) == 0) {
            final String path2 = file.getAbsolutePath();
            if (!path2.equals(canonicalPath))
                context.getContentResolver().delete(uri, "_data=?", new String[]{path2});
        }

        if (file.exists())
            file.delete();
    }
}
