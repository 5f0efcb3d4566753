// Stand-in for the SDK's event callback interface (obfuscated internal) that MpegPsSeeker implements.
package app.ads.component;

public interface EventListener {
    void onEvent(Object event);
}
