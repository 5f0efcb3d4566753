package app.options;

import data.DataFetcher;

/**
 * Creates a loader configured by the given options.
 */
public interface ResourceLoaderFactory<T> extends LoaderFactory<DataFetcher<T>> {
    ResourceLoader createLoader(Options options);
}
