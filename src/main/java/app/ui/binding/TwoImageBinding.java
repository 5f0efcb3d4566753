/*
 * Holds a left and a right image view passed in by the caller; the root is accepted but not kept.
 */
package app.ui.binding;

import android.widget.ImageView;

import com.dalsabex.rapid.views.RapidConstraintLayout;

public final class TwoImageBinding {
  public final ImageView leftImage;

  public final ImageView rightImage;

  public TwoImageBinding(RapidConstraintLayout rootView, ImageView leftImage,
      ImageView rightImage) {
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

}
