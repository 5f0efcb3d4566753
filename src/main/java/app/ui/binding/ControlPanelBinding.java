/*
 * Binds the DJ mixer header's root LinearLayout and its back ImageView, using a view the caller
 * has already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnoren.pandavas.djmusicmixer.R;

import app.util.ViewBinder;

/**
 * The DJ mixer's header bar (layout control_panel).
 */
public final class ControlPanelBinding {
  public final LinearLayout rootView;

  public final ImageView backButton;

  public ControlPanelBinding(LinearLayout rootView, ImageView backButton) {
    this.rootView = rootView;
    this.backButton = backButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws a NullPointerException naming backButton when the root has no such descendant, and a
   * ClassCastException at the cast when the root is not a LinearLayout.
   */
  public static ControlPanelBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBinder.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      return new ControlPanelBinding((LinearLayout) rootView, backButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
