package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A row of the creations list (layout creation_item); the root is also the clickable layout.
 * CreationAdapter looks the views up itself.
 */
public final class CreationItemBinding {
  public final ConstraintLayout root;

  public final ImageView deleteImg;

  public final TextView duration;

  public final ConstraintLayout layout;

  public final ImageView musiclogo;

  public final ImageView shareImg;

  public final TextView songName;

  /**
   * There is no inflate or bind here, so the caller passes each view in. Nothing is null-checked,
   * so a missing view fails only where its field is used.
   */
  public CreationItemBinding(ConstraintLayout root, ImageView deleteImg, TextView duration,
      ConstraintLayout layout, ImageView musiclogo, ImageView shareImg, TextView songName) {
    this.root = root;
    this.deleteImg = deleteImg;
    this.duration = duration;
    this.layout = layout;
    this.musiclogo = musiclogo;
    this.shareImg = shareImg;
    this.songName = songName;
  }
}
