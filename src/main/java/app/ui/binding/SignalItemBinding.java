package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A song row of the album/artist screen (layout signal_item_lay); the root is also the clickable
 * layout. AlbumArtistsAdapter looks the views up itself.
 */
public final class SignalItemBinding {
  public final ConstraintLayout root;

  public final ImageView imglogo;

  /**
   * The clickable layout, which is the root itself.
   */
  public final ConstraintLayout layout;

  public final ImageView moreImg;

  public final TextView songName;

  public final TextView textView;

  /**
   * Fields keep the arguments as given; no argument is checked, so a null view stays null.
   */
  public SignalItemBinding(ConstraintLayout root, ImageView imglogo, ConstraintLayout layout,
      ImageView moreImg, TextView songName, TextView textView) {
    this.root = root;
    this.imglogo = imglogo;
    this.layout = layout;
    this.moreImg = moreImg;
    this.songName = songName;
    this.textView = textView;
  }
}
