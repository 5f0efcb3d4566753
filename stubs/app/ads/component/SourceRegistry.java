// Stand-in for ExoPlayer's MediaSourceList, which no registry here serves: the playlist's own event
// dispatchers, that child-source events are forwarded to.
package app.ads.component;

public final class SourceRegistry {
    public final MediaEventDispatcher mediaEventDispatcher = new MediaEventDispatcher();
    public final DrmEventDispatcher drmEventDispatcher = new DrmEventDispatcher();
}
