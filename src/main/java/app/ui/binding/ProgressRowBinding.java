package app.ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalsabex.rapid.views.RapidConstraintLayout;

/**
 * Holds a row's icon, label and progress bar; the root is not kept.
 */
public final class ProgressRowBinding {
  public final ImageView icon;

  public final TextView label;

  public final ProgressBar progressBar;

  public ProgressRowBinding(RapidConstraintLayout rootView, ImageView icon, TextView label,
      ProgressBar progressBar) {
    this.icon = icon;
    this.label = label;
    this.progressBar = progressBar;
  }

}
