/*
 * Binds an inflated row's image, progress bar and text views by id, throwing with the first
 * missing view's name. bind looks them up as image, progress bar, then text. The constructor takes
 * icon, label, then progressBar, so textView is passed second.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalsabex.rapid.views.RapidConstraintLayout;
import com.ralnoren.pandavas.djmusicmixer.R;

import app.util.ViewBinder;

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

  /**
   * Binds the trimmer's load progress dialog (layout progress_row): icon, percent text and bar.
   */
  public static ProgressRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBinder.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBinder.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      // The root is cast but not kept, and a root that is not a RapidConstraintLayout throws
      // ClassCastException here.
      return new ProgressRowBinding((RapidConstraintLayout) rootView, imageView, textView,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
