/*
 * Inflates the panel layout and binds its header and controls children through their own binding
 * classes. find does each lookup and throws with the missing view's resource name. Java evaluates
 * the arguments left to right, so the header is found and bound before the controls.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import com.dalsabex.rapid.views.RapidConstraintLayout;
import com.ralnoren.pandavas.djmusicmixer.R;

import app.util.ViewBinder;

public final class PanelBinding {
  public final RapidConstraintLayout root;

  public final ControlPanelBinding header;

  public final MixerBinding controls;

  /**
   * inflate leaves this null.
   */
  public final CalendarStyle footer;

  public PanelBinding(
      RapidConstraintLayout root,
      ControlPanelBinding header,
      MixerBinding controls,
      CalendarStyle footer
  ) {
    this.root = root;
    this.header = header;
    this.controls = controls;
    this.footer = footer;
  }

  /**
   * Inflates the DJ mixer (layout panel): its header bar and the mixer controls. Nothing reads a
   * footer, so none is given.
   */
  public static PanelBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.panel, null, false);
    return new PanelBinding((RapidConstraintLayout) rootView,
        ControlPanelBinding.bind(find(rootView, R.id.header)),
        MixerBinding.bind(find(rootView, R.id.controls)), null);
  }

  /**
   * Throws NullPointerException instead of returning null, so callers can pass the result straight
   * to a bind method.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBinder.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
