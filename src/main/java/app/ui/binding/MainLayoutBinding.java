/*
 * Holds the beat pad screen's views in one object under a RapidConstraintLayout root: twelve pad
 * ImageViews, the nested title bar binding, the track name, list and play-control views, and the
 * recording button with its timer text. It has only a constructor, so whoever builds it must
 * supply every view.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import com.dalsabex.rapid.views.RapidConstraintLayout;

/**
 * The beat pad screen (layout activity_beat_music): the twelve pads, the title bar, the track
 * picker and player, and the recorder. BeatMusicActivity looks the views up itself.
 */
public final class MainLayoutBinding {
  public final RapidConstraintLayout rootView;

  /**
   * The pads are declared in string order (img1, img10, img11, img12, img2 and so on), not in
   * numeric order.
   */
  public final ImageView img1;

  public final ImageView img10;

  public final ImageView img11;

  public final ImageView img12;

  public final ImageView img2;

  public final ImageView img3;

  public final ImageView img4;

  public final ImageView img5;

  public final ImageView img6;

  public final ImageView img7;

  public final ImageView img8;

  public final ImageView img9;

  /**
   * A nested binding rather than a view; the title bar's own views are reached through it.
   */
  public final TitleBarBinding include;

  public final ImageView musicControl;

  public final ImageView musicList;

  public final TextView musicName;

  public final ImageView startRecording;

  public final TextView timerText;

  /**
   * Arguments are positional in that same string order, so img10 comes second. Passing the pads in
   * numeric order would attach them to the wrong fields.
   */
  public MainLayoutBinding(RapidConstraintLayout rootView, ImageView img1, ImageView img10,
      ImageView img11, ImageView img12, ImageView img2, ImageView img3, ImageView img4,
      ImageView img5, ImageView img6, ImageView img7, ImageView img8, ImageView img9,
      TitleBarBinding include, ImageView musicControl, ImageView musicList, TextView musicName,
      ImageView startRecording, TextView timerText) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img10 = img10;
    this.img11 = img11;
    this.img12 = img12;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.img8 = img8;
    this.img9 = img9;
    this.include = include;
    this.musicControl = musicControl;
    this.musicList = musicList;
    this.musicName = musicName;
    this.startRecording = startRecording;
    this.timerText = timerText;
  }
}
