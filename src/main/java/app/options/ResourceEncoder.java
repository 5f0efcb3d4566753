package app.options;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.engine.Resource;

/**
 * Encoder of resources whose encode strategy depends on the given options.
 */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
    /**
     * Tells how a resource is written to the disk cache for these options.
     */
    EncodeStrategy getEncodeStrategy(Options options);
}
