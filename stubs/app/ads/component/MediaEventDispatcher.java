// Stand-in for ExoPlayer's MediaSourceEventListener.EventDispatcher, which no registry here serves:
// hands load events, stamped with its window index and media period, to its listeners.
package app.ads.component;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Calls each listener directly on the calling thread, in the order they were added, unlike
 * ExoPlayer's dispatcher, which pairs each listener with a Handler and posts every event to it;
 * copies made by withParameters share one listener list.
 */
public final class MediaEventDispatcher {
    public final int windowIndex;
    public final MediaPeriodKey mediaPeriodId;
    private final List<MediaEventListener> listeners;

    public MediaEventDispatcher() {
        this(new CopyOnWriteArrayList<>(), 0, null);
    }

    private MediaEventDispatcher(List<MediaEventListener> listeners, int windowIndex, MediaPeriodKey mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    /** A dispatcher to the same listeners for another window and period. */
    public MediaEventDispatcher withParameters(int windowIndex, MediaPeriodKey mediaPeriodId) {
        return new MediaEventDispatcher(listeners, windowIndex, mediaPeriodId);
    }

    public void addEventListener(MediaEventListener listener) {
        listeners.add(listener);
    }

    public void downstreamFormatChanged(LoadData loadData) {
        for (MediaEventListener listener : listeners) {
            listener.onDownstreamFormatChanged(windowIndex, mediaPeriodId, loadData);
        }
    }

    public void loadStarted(LoadInfo loadInfo, LoadData loadData) {
        for (MediaEventListener listener : listeners) {
            listener.onLoadStarted(windowIndex, mediaPeriodId, loadInfo, loadData);
        }
    }

    public void loadCompleted(LoadInfo loadInfo, LoadData loadData) {
        for (MediaEventListener listener : listeners) {
            listener.onLoadCompleted(windowIndex, mediaPeriodId, loadInfo, loadData);
        }
    }

    public void loadCanceled(LoadInfo loadInfo, LoadData loadData) {
        for (MediaEventListener listener : listeners) {
            listener.onLoadCanceled(windowIndex, mediaPeriodId, loadInfo, loadData);
        }
    }

    public void loadError(LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled) {
        for (MediaEventListener listener : listeners) {
            listener.onLoadError(windowIndex, mediaPeriodId, loadInfo, loadData, error, wasCanceled);
        }
    }
}
