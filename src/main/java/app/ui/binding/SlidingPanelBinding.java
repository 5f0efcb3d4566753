/*
 * Binds an inflated screen to its content part, its footer part and the sliding panel. The content
 * and footer children go to ContentBinding.bind and FooterBinding.bind, which check their own
 * children. Lookups run in the order content, footer, sliding panel, and the first failure throws.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnoren.pandavas.djmusicmixer.R;
import com.ralnoren.pandavas.djmusicmixer.view.slideup.SlidingUpPanelLayout;

import app.util.ViewBinder;

public final class SlidingPanelBinding {
  public final ContentBinding content;

  public final FooterBinding  footer;

  public final SlidingUpPanelLayout slidingPanel;

  public SlidingPanelBinding(
      ConstraintLayout rootView,
      ContentBinding content,
      FooterBinding footer,
      SlidingUpPanelLayout slidingPanel) {
    this.content = content;
    this.footer = footer;
    this.slidingPanel = slidingPanel;
  }

  /**
   * Binds the music player screen (layout sliding_panel): the library content under the sliding
   * player panel.
   */
  public static SlidingPanelBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View contentView = ViewBinder.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // Bound as soon as it is found, so a problem inside the content view surfaces before the
      // footer is looked up.
      ContentBinding content = ContentBinding.bind(contentView);

      id = R.id.footer;
      View footerView = ViewBinder.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      FooterBinding footer = FooterBinding.bind(footerView);

      id = R.id.slidingPanel;
      SlidingUpPanelLayout slidingPanel = ViewBinder.findChildViewById(rootView, id);
      if (slidingPanel == null) {
        break missingId;
      }
      // Only the three bindings are kept; the root is cast to ConstraintLayout but not stored.
      return new SlidingPanelBinding((ConstraintLayout) rootView, content, footer, slidingPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
