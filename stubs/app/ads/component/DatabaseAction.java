// Stand-in for the SDK's database callback interface (obfuscated internal) that MpegPsSeeker implements.
package app.ads.component;

public interface DatabaseAction {
    Object runOnDatabase(Object database);
}
