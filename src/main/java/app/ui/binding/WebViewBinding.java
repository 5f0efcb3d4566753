/*
 * Binds an inflated page screen to its included title bar and its WebView. The title bar is bound
 * through TitleBarBinding.bind as soon as it is found, so its missing children are reported before
 * the WebView is checked.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnoren.pandavas.djmusicmixer.R;

import app.util.ViewBinder;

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

  /**
   * Binds the privacy policy screen (layout web_view): the title bar and the page.
   */
  public static WebViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      View includeView = ViewBinder.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      TitleBarBinding toolbar = TitleBarBinding.bind(includeView);

      id = R.id.webView;
      WebView webView = ViewBinder.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout, and only the
      // toolbar and WebView are kept.
      return new WebViewBinding((ConstraintLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
