package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A song row of the music list (layout single_music_item); the root is also the clickable layout.
 * MusicListAdapter looks the views up itself.
 */
public final class SingleMusicItemBinding {
  public final ConstraintLayout root;

  public final TextView duration;

  /**
   * The clickable layout, which is the root itself.
   */
  public final ConstraintLayout layout;

  public final ImageView musiclogo;

  public final TextView songName;

  /**
   * Fields keep the arguments as given; nothing is checked here.
   */
  public SingleMusicItemBinding(ConstraintLayout root, TextView duration, ConstraintLayout layout,
      ImageView musiclogo, TextView songName) {
    this.root = root;
    this.duration = duration;
    this.layout = layout;
    this.musiclogo = musiclogo;
    this.songName = songName;
  }
}
