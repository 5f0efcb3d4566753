// Stand-in for ExoPlayer's MediaSourceEventListener, which no registry here serves: the load events of
// a media source, for one window and media period.
package app.ads.component;

import java.io.IOException;

/**
 * These have no defaults, unlike ExoPlayer's.
 */
public interface MediaEventListener {
    void onDownstreamFormatChanged(int windowIndex, MediaPeriodKey periodKey, LoadData loadData);

    void onLoadStarted(int windowIndex, MediaPeriodKey periodKey, LoadInfo loadInfo, LoadData loadData);

    void onLoadCompleted(int windowIndex, MediaPeriodKey periodKey, LoadInfo loadInfo, LoadData loadData);

    void onLoadCanceled(int windowIndex, MediaPeriodKey periodKey, LoadInfo loadInfo, LoadData loadData);

    void onLoadError(int windowIndex, MediaPeriodKey periodKey, LoadInfo loadInfo, LoadData loadData,
            IOException error, boolean wasCanceled);
}
