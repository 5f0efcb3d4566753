/*
 * Holds a constraint layout root with its icon and label views, all passed in by the caller;
 * nothing is looked up here.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconLabelBinding {
  public final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView label;

  public IconLabelBinding(ConstraintLayout rootView, ImageView icon, TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }
}
