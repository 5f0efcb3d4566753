// Stand-in for ExoPlayer's MediaLoadData (what a load delivers), passed through unread by the forwarder.
package app.ads.component;

public final class LoadData {
}
