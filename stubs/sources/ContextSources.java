// Stand-in for an ad SDK internal (obfuscated): a holder of graph nodes that AdsComponent or
// AppComponent reads; see app.ads.component.AdGraph.
package sources;

import app.ads.component.ContextSource;

public final class ContextSources {
    public static final ContextSource current = new ContextSource();
}
