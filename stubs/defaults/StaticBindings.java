// Stand-in for an ad SDK internal (obfuscated): a holder of graph nodes that AdsComponent or
// AppComponent reads; see app.ads.component.AdGraph.
package defaults;

import app.ads.component.StaticBinding;

public final class StaticBindings {
    public static final StaticBinding shared = new StaticBinding();
}
