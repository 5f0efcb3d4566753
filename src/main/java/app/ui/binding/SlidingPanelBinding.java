package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnoren.pandavas.djmusicmixer.view.slideup.SlidingUpPanelLayout;

/**
 * Keeps the content and footer bindings with the sliding panel that holds them; the root is not
 * kept.
 */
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

}
