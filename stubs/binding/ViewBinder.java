// Stand-in for an ad SDK internal (obfuscated): a holder of graph nodes that AdsComponent or
// AppComponent reads; see app.ads.component.AdGraph.
package binding;

import app.ads.component.ExitApis;
import app.ads.component.Node;

public final class ViewBinder {
    public static final ExitApis exitApis = new ExitApis();
    public static final Node bannerViewFactory = new Node();
}
