/*
 * Checks which URIs the image and video thumbnail loaders claim, using media content URIs of each
 * kind. It also checks when buildLoadData returns load data rather than null.
 */
package app.media.thumbnail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThumbnailLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Uri image = Uri.parse("content://media/external/images/media/7");
    private final Uri video = Uri.parse("content://media/external/video/media/7");

    @Test
    public void loadersTakeMediaStoreUrisOfTheirKindOnly() {
        ImageThumbnailLoader images = new ImageThumbnailLoader(context);
        VideoThumbnailLoader videos = new VideoThumbnailLoader(context);
        assertTrue(images.handles(image));
        assertFalse(images.handles(video));
        assertTrue(videos.handles(video));
        assertFalse(videos.handles(image));
        // Each loader takes only media-authority content URIs of its own kind; a file URI or
        // another authority is refused.
        assertFalse(images.handles(Uri.parse("file:///sdcard/a.jpg")));
        assertFalse(videos.handles(Uri.parse("content://com.example.files/video/1")));
    }

    @Test
    public void loadDataOnlyForSmallTargetsAndTheDefaultFrame() {
        ImageThumbnailLoader images = new ImageThumbnailLoader(context);
        VideoThumbnailLoader videos = new VideoThumbnailLoader(context);
        Options options = new Options();
        assertNotNull(images.buildLoadData(image, 512, 384, options).fetcher);
        // 600 x 300 is declined even though it has fewer pixels than 512 x 384 (180000 against
        // 196608), so the size rule is not on area alone.
        assertNull(images.buildLoadData(image, 600, 300, options));
        assertNotNull(videos.buildLoadData(video, 96, 96, options));

        options.set(VideoDecoder.TARGET_FRAME, 0L);
        // Once a target frame of 0 is set, the video loader declines the same 96 x 96 size it
        // accepted with the options left as they were.
        assertNull(videos.buildLoadData(video, 96, 96, options));
    }
}
