package app.ui.binding;

import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Pairs the title bar binding with the web view beneath it.
 */
public final class WebViewBinding {
  public final TitleBarBinding toolbar;

  public final WebView webView;

  public WebViewBinding(
      ConstraintLayout rootView,
      TitleBarBinding toolbar,
      WebView webView) {
    this.toolbar = toolbar;
    this.webView = webView;
  }

}
