/*
 * Binds the sliding panel from a view the caller has already inflated. bind finds fifteen views
 * below the root and wraps them with the root LinearLayout: the mini player row with its own play
 * button and title, the expanded header and controls, the panel buttons, the seek bar and the two
 * time labels. Views of both panel states live in one binding, so either set can be reached at any
 * time without a new lookup. Any missing view stops bind with a NullPointerException that names
 * its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralnoren.pandavas.djmusicmixer.R;

import app.util.ViewBinder;

/**
 * The music player's sliding panel (layout footer): the mini player shown while collapsed,
 * and the header and controls shown while expanded.
 */
public final class FooterBinding {
  public final LinearLayout rootView;

  public final ImageView collapseButton;

  public final TextView currentTime;

  /**
   * expandedControls, expandedHeader and miniPlayer are LinearLayout containers; they are bound as
   * separate fields from the views found beneath the same root.
   */
  public final LinearLayout expandedControls;

  public final LinearLayout expandedHeader;

  public final ImageView favouriteButton;

  /**
   * A separate view from playButton; setting an icon on one leaves the other unchanged.
   */
  public final ImageView miniPlayButton;

  public final LinearLayout miniPlayer;

  /**
   * A separate label from songName; each title has to be set on its own.
   */
  public final TextView miniSongName;

  public final ImageView nextButton;

  public final ImageView playButton;

  public final ImageView previousButton;

  public final ImageView repeatButton;

  /**
   * Bound as android.widget.SeekBar, so its range and position use that class's int progress API.
   */
  public final SeekBar seekBar;

  public final TextView songName;

  public final TextView totalTime;

  /**
   * Parameters follow the alphabetical order of the ids, matching the call in bind. Two arguments
   * of the same type swapped in position still compile but bind the wrong views, for example
   * nextButton and previousButton.
   */
  public FooterBinding(LinearLayout rootView, ImageView collapseButton, TextView currentTime,
      LinearLayout expandedControls, LinearLayout expandedHeader, ImageView favouriteButton,
      ImageView miniPlayButton, LinearLayout miniPlayer, TextView miniSongName,
      ImageView nextButton, ImageView playButton, ImageView previousButton, ImageView repeatButton,
      SeekBar seekBar, TextView songName, TextView totalTime) {
    this.rootView = rootView;
    this.collapseButton = collapseButton;
    this.currentTime = currentTime;
    this.expandedControls = expandedControls;
    this.expandedHeader = expandedHeader;
    this.favouriteButton = favouriteButton;
    this.miniPlayButton = miniPlayButton;
    this.miniPlayer = miniPlayer;
    this.miniSongName = miniSongName;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.previousButton = previousButton;
    this.repeatButton = repeatButton;
    this.seekBar = seekBar;
    this.songName = songName;
    this.totalTime = totalTime;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FooterBinding bind(View rootView) {
    // On a break, id still holds the id whose lookup failed, because each assignment comes before
    // its lookup.
    int id;
    missingId: {
      id = R.id.collapseButton;
      ImageView collapseButton = ViewBinder.findChildViewById(rootView, id);
      if (collapseButton == null) {
        break missingId;
      }

      id = R.id.currentTime;
      TextView currentTime = ViewBinder.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.expandedControls;
      LinearLayout expandedControls = ViewBinder.findChildViewById(rootView, id);
      if (expandedControls == null) {
        break missingId;
      }

      id = R.id.expandedHeader;
      LinearLayout expandedHeader = ViewBinder.findChildViewById(rootView, id);
      if (expandedHeader == null) {
        break missingId;
      }

      id = R.id.favouriteButton;
      ImageView favouriteButton = ViewBinder.findChildViewById(rootView, id);
      if (favouriteButton == null) {
        break missingId;
      }

      id = R.id.miniPlayButton;
      ImageView miniPlayButton = ViewBinder.findChildViewById(rootView, id);
      if (miniPlayButton == null) {
        break missingId;
      }

      id = R.id.miniPlayer;
      LinearLayout miniPlayer = ViewBinder.findChildViewById(rootView, id);
      if (miniPlayer == null) {
        break missingId;
      }

      id = R.id.miniSongName;
      TextView miniSongName = ViewBinder.findChildViewById(rootView, id);
      if (miniSongName == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageView nextButton = ViewBinder.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBinder.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.previousButton;
      ImageView previousButton = ViewBinder.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.repeatButton;
      ImageView repeatButton = ViewBinder.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBinder.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.songName;
      TextView songName = ViewBinder.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBinder.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }
      // The cast assumes a LinearLayout root and throws ClassCastException for any other type.
      return new FooterBinding((LinearLayout) rootView, collapseButton, currentTime,
          expandedControls, expandedHeader, favouriteButton, miniPlayButton, miniPlayer,
          miniSongName, nextButton, playButton, previousButton, repeatButton, seekBar, songName,
          totalTime);
    }
    // The message names the missing view by resource name, for example the seekBar entry when that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
