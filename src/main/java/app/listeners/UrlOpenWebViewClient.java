/*
 * Keeps every link followed inside the WebView by loading it there. Returning true tells the
 * WebView the load was handled, so it does not open the link elsewhere.
 */
package app.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlOpenWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }
}
