/*
 * Inflates the info dialog and keeps its root and four text views (filename, location, modified,
 * size) for the caller to fill. inflate requires six children, checked in order. The frame layout
 * and the image view must be present but are not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalsabex.rapid.views.RapidFrameLayout;
import com.ralnoren.pandavas.djmusicmixer.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.util.ViewBinder;

public final class InfoDialogBinding {
  public final ConstraintLayout root;

  public final TextView filename;

  public final TextView location;

  public final TextView modified;

  public final TextView size;

  public static InfoDialogBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.info_dialog, null, false);
    int id;
    missingId: {
      id = R.id.filename;
      TextView filename = ViewBinder.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.frame_lay;
      RapidFrameLayout frameLay = ViewBinder.findChildViewById(rootView, id);
      if (frameLay == null) {
        break missingId;
      }

      // This lookup uses R.id.loacation, and its view becomes the location field.
      id = R.id.loacation;
      TextView loacation = ViewBinder.findChildViewById(rootView, id);
      if (loacation == null) {
        break missingId;
      }

      id = R.id.modified;
      TextView modified = ViewBinder.findChildViewById(rootView, id);
      if (modified == null) {
        break missingId;
      }

      id = R.id.shapeableImageView;
      ShapeableImageView shapeableImageView = ViewBinder.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBinder.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing view is reported before a wrong root type.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new InfoDialogBinding(rootView_, filename, loacation, modified, size);
    }
    // Every break lands here with id set to the lookup that failed, and getResourceName turns it
    // into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public InfoDialogBinding(
      ConstraintLayout root,
      TextView filename,
      TextView loacation,
      TextView modified,
      TextView size) {
    this.root = root;
    this.filename = filename;
    this.location = loacation;
    this.modified = modified;
    this.size = size;
  }

}
