// Stand-in for an SDK marker interface (obfuscated internal) that MpegPsSeeker implements.
package app.ads.component;

public interface AdCallback {
}
