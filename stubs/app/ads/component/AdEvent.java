// Stand-in for the SDK event type MpegPsSeeker.onEvent receives (obfuscated internal).
package app.ads.component;

public class AdEvent {
}
