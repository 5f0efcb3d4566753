/*
 * Holds the two image buttons and the text field of the editor layout, found by bind from an
 * already inflated root. Each id is looked up in turn and the first one missing ends the block, so
 * the thrown message names that view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalsabex.rapid.views.RapidConstraintLayout;
import com.ralnoren.pandavas.djmusicmixer.R;

import app.util.ViewBinder;

public final class EditorBinding {
  public final ImageView leftImage;

  public final ImageView rightImage;

  public final EditText input;

  public EditorBinding(RapidConstraintLayout rootView, ImageView leftImage,
      ImageView rightImage, EditText input) {
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.input = input;
  }

  /**
   * Binds the trimmer's save dialog (layout editor): cancel on the left, save on the right, and
   * the file name.
   */
  public static EditorBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBinder.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBinder.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.ok;
      ImageView ok = ViewBinder.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }
      // Argument order matters here: cancel goes into leftImage and ok into rightImage, and the
      // constructor takes both images before the text field.
      return new EditorBinding((RapidConstraintLayout) rootView, cancel, ok, edittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
