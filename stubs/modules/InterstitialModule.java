// Stand-in for an ad SDK internal (obfuscated): a holder of graph nodes that AdsComponent or
// AppComponent reads; see app.ads.component.AdGraph.
package modules;

import app.ads.component.InterstitialSource;

public final class InterstitialModule {
    public static final InterstitialSource source = new InterstitialSource();
}
