// Stand-in for ExoPlayer's LoadEventInfo (where and how a load ran), passed through unread by the forwarder.
package app.ads.component;

public final class LoadInfo {
}
