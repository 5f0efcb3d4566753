/*
 * Glide model loader that turns MediaStore image Uris into thumbnail streams. handles() accepts
 * MediaStore Uris whose path has no "video" segment, and buildLoadData() serves only small
 * requests through ThumbFetcher's image fetcher. For larger requests it returns null, so Glide
 * uses its other loaders. The nested factory builds a new loader from its stored context each time
 * Glide asks.
 */
package app.media.thumbnail;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public final class ImageThumbnailLoader implements ModelLoader<Uri, InputStream> {

    public final Context appContext;

    public ImageThumbnailLoader(@NonNull final Context context) {
        // Keeps the application context rather than the one passed in, so the loader does not hold
        // an activity alive.
        appContext = context.getApplicationContext();
    }

    @Override
    public final boolean handles(@NonNull final Uri uri) {
        return MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }

    @Nullable
    @Override
    public final ModelLoader.LoadData<InputStream> buildLoadData(@NonNull final Uri uri, final int width, final int height, @NonNull final Options options) {
        // Both sizes must be set (Integer.MIN_VALUE is Glide's original-size marker) and within
        // 512 by 384: 256x256 qualifies, while 600x300 or an original-size request gives null.
        boolean proper_size = width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
        // The Uri alone is the cache key, so every qualifying size of one image shares it.
        return proper_size ? new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(appContext, uri)) : null;
    }

    public static final class ImageThumbnailLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

        public final Context context;

        public ImageThumbnailLoaderFactory(@NonNull final Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public final ModelLoader<Uri, InputStream> build(@NonNull final MultiModelLoaderFactory multiFactory) {
            return new ImageThumbnailLoader(context);
        }

        @Override
        public final void teardown() {
        }
    }
}
