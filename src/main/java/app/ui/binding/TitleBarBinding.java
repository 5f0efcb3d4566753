/*
 * Finds a title bar's back, done and switch buttons and its title text within a given root, and
 * ListBinding and WebViewBinding use it for their included bar. Lookups run in that order, and the
 * first missing one throws with its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnoren.pandavas.djmusicmixer.R;

import app.util.ViewBinder;

public final class TitleBarBinding {
  public final ImageView backButton;

  public final ImageView doneButton;

  public final ImageView switchButton;

  public final TextView titleText;

  public TitleBarBinding(
      ImageView backButton,
      ImageView doneButton,
      ImageView switchButton,
      TextView titleText) {
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.switchButton = switchButton;
    this.titleText = titleText;
  }

  /**
   * When ListBinding or WebViewBinding calls this, rootView is the included bar itself, not the
   * screen root.
   */
  public static TitleBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backButton = ViewBinder.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      ImageView doneButton = ViewBinder.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      ImageView switchButton = ViewBinder.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws, though the binding keeps only the
      // four child views.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new TitleBarBinding(backButton, doneButton, switchButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
