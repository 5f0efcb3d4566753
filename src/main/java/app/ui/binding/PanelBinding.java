package app.ui.binding;

import com.dalsabex.rapid.views.RapidConstraintLayout;

/**
 * Groups the panel root with the bindings of its header, body and footer sections.
 */
public final class PanelBinding {
  public final RapidConstraintLayout root;

  public final ControlPanelBinding header;

  public final MixerBinding body;

  public final CalendarStyle footer;

  public PanelBinding(
      RapidConstraintLayout root,
      ControlPanelBinding header,
      MixerBinding body,
      CalendarStyle footer
  ) {
    this.root = root;
    this.header = header;
    this.body = body;
    this.footer = footer;
  }

}
