/*
 * Inflates the playlist-name dialog and keeps its root, cancel button, text field and ok button
 * for the caller. inflate checks each required child in a fixed order and stops at the first one
 * not found. The id variable always holds the id being checked, so the error names that view. The
 * title text and the image view must exist too, but only four views are kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsabex.rapid.views.RapidConstraintLayout;
import com.ralnoren.pandavas.djmusicmixer.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.util.ViewBinder;

public final class CreatePlaylistDialogBinding {
  public final RapidConstraintLayout root;

  public final ImageView cancelButton;

  public final EditText editText;

  public final ImageView okButton;

  public static CreatePlaylistDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, no parent applies the root's layout params, and the caller
    // attaches the root itself.
    View root = inflater.inflate(R.layout.create_playlist_dialog, null, false);
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBinder.findChildViewById(root, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.createlogo;
      TextView createlogo = ViewBinder.findChildViewById(root, id);
      if (createlogo == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBinder.findChildViewById(root, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.ok;
      ImageView ok = ViewBinder.findChildViewById(root, id);
      if (ok == null) {
        break missingId;
      }

      // The cast runs before the image view check, so a root that is not a RapidConstraintLayout
      // throws ClassCastException here.
      RapidConstraintLayout rootView = (RapidConstraintLayout) root;

      id = R.id.shapeableImageView;
      ShapeableImageView shapeableImagView = ViewBinder.findChildViewById(root, id);
      if (shapeableImagView == null) {
        break missingId;
      }

      return new CreatePlaylistDialogBinding(rootView, cancel, edittext, ok);
    }
    // Reached only by a break, and it resolves the numeric id to its resource name for the
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public CreatePlaylistDialogBinding(RapidConstraintLayout root, ImageView cancelButton, EditText editText, ImageView okButton) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.editText = editText;
    this.okButton = okButton;
  }

}
