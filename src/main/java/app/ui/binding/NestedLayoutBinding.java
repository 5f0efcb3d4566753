/*
 * Holds a root constraint layout, an inner constraint layout and the icon and label views, all
 * passed in by the caller; nothing is inflated or looked up here.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class NestedLayoutBinding {
  public final ConstraintLayout rootView;

  public final ImageView icon;

  public final ConstraintLayout container;

  public final TextView label;

  public NestedLayoutBinding(
      ConstraintLayout rootView,
      ImageView icon,
      ConstraintLayout container,
      TextView label
  ) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.label = label;
  }
}
