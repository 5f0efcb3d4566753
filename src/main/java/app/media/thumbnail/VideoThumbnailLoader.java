/*
 * Glide model loader for MediaStore Uris with a "video" path segment, the set the image loader's
 * handles() leaves out. It returns a thumbnail stream only for small requests that ask for no
 * particular frame. Returning null from buildLoadData() lets Glide fall back to other loaders, for
 * instance to decode a chosen frame.
 */
package app.media.thumbnail;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public final class VideoThumbnailLoader implements ModelLoader<Uri, InputStream> {

    public final Context appContext;

    public VideoThumbnailLoader(@NonNull final Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public final boolean handles(@NonNull final Uri uri) {
        return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }

    @Nullable
    @Override
    public final ModelLoader.LoadData<InputStream> buildLoadData(@NonNull final Uri uri, final int width, final int height, @NonNull final Options options) {
        // Same size gate as the image loader: both sizes set and at most 512 by 384, so 640x360
        // fails on width.
        boolean proper_size = width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
        if (proper_size) {
            // Options.get returns the option's default of -1 when TARGET_FRAME is unset, so only a
            // request for a specific frame time skips the thumbnail path.
            Long frame = options.get(VideoDecoder.TARGET_FRAME);
            if (frame != null && frame == -1L) {
                // Keyed by Uri alone, like the image loader.
                return new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(appContext, uri));
            }
        }
        return null;
    }

    public static final class VideoThumbnailLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

        public final Context context;

        public VideoThumbnailLoaderFactory(@NonNull final Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public final ModelLoader<Uri, InputStream> build(@NonNull final MultiModelLoaderFactory multiFactory) {
            return new VideoThumbnailLoader(context);
        }

        @Override
        public final void teardown() {
        }
    }
}
