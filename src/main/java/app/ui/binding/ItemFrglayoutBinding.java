package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A row of a music player tab (layout item_frglayout); the root is also the clickable layout.
 * CategoryAdapter looks the views up itself.
 */
public final class ItemFrglayoutBinding {
  public final ConstraintLayout root;

  public final ImageView imageView;

  public final ConstraintLayout layout;

  public final ImageView moreImg;

  public final TextView name;

  public final TextView textView;

  public final TextView textView1;

  /**
   * Only a constructor: the caller finds each view and passes it in. No field is checked for null,
   * so a missing view fails only where it is used.
   */
  public ItemFrglayoutBinding(ConstraintLayout root, ImageView imageView, ConstraintLayout layout,
      ImageView moreImg, TextView name, TextView textView, TextView textView1) {
    this.root = root;
    this.imageView = imageView;
    this.layout = layout;
    this.moreImg = moreImg;
    this.name = name;
    this.textView = textView;
    this.textView1 = textView1;
  }
}
