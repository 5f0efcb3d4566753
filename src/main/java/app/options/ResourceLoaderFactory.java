package app.options;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.engine.Resource;

/**
 * Creates a loader configured by the given options.
 */
public interface ResourceLoaderFactory<T> extends Encoder<Resource<T>> {
    EncodeStrategy createLoader(Options options);
}
