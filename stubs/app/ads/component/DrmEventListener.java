// Stand-in for ExoPlayer's DrmSessionEventListener, whose callbacks all have defaults and none of which
// EventForwarder overrides; ExoPlayer is not served here.
package app.ads.component;

public interface DrmEventListener {
}
