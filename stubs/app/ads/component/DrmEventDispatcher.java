// Stand-in for ExoPlayer's DrmSessionEventListener.EventDispatcher, which no registry here serves:
// the window index and media period that DRM events are stamped with.
package app.ads.component;

/**
 * Holds no listeners, unlike ExoPlayer's.
 */
public final class DrmEventDispatcher {
    public final int windowIndex;
    public final MediaPeriodKey mediaPeriodId;

    public DrmEventDispatcher() {
        this(0, null);
    }

    private DrmEventDispatcher(int windowIndex, MediaPeriodKey mediaPeriodId) {
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public DrmEventDispatcher withParameters(int windowIndex, MediaPeriodKey mediaPeriodId) {
        return new DrmEventDispatcher(windowIndex, mediaPeriodId);
    }
}
