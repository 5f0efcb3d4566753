package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;

import com.dalsabex.rapid.views.RapidConstraintLayout;

/**
 * Holds the two images and the text input of the editor row; the root is not kept.
 */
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

}
