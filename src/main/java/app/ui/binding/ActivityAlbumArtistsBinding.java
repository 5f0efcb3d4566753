/*
 * Inflates activity_album_artists and keeps typed references to its header views and song list.
 * inflate looks up each required child in alphabetical ID order. At the first one missing, it
 * leaves the labelled block and throws with that view's resource name. The constructor only stores
 * what inflate found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoren.pandavas.djmusicmixer.R;

import app.util.ViewBinder;

/**
 * The songs of one album, artist or playlist (layout activity_album_artists), under a header
 * with its icon, name, song count and total time.
 */
public final class ActivityAlbumArtistsBinding {
  /**
   * Layout root, returned by getRoot as the view to display.
   */
  public final ConstraintLayout rootView;

  public final TextView albumTitle;

  public final ImageView backButton;

  public final ImageView icon;

  public final RecyclerView recyclerView;

  public final TextView songCount;

  public final TextView toolbarTitle;

  public final TextView totalDuration;

  public ActivityAlbumArtistsBinding(ConstraintLayout rootView, TextView albumTitle,
      ImageView backButton, ImageView icon, RecyclerView recyclerView, TextView songCount,
      TextView toolbarTitle, TextView totalDuration) {
    this.rootView = rootView;
    this.albumTitle = albumTitle;
    this.backButton = backButton;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.songCount = songCount;
    this.toolbarTitle = toolbarTitle;
    this.totalDuration = totalDuration;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAlbumArtistsBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller decides where the root goes.
    View rootView = inflater.inflate(R.layout.activity_album_artists, null, false);
    // Set before each lookup so that after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.albumTitle;
      TextView albumTitle = ViewBinder.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBinder.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBinder.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.songCount;
      TextView songCount = ViewBinder.findChildViewById(rootView, id);
      if (songCount == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBinder.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.totalDuration;
      TextView totalDuration = ViewBinder.findChildViewById(rootView, id);
      if (totalDuration == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityAlbumArtistsBinding((ConstraintLayout) rootView, albumTitle, backButton,
          icon, recyclerView, songCount, toolbarTitle, totalDuration);
    }
    // For example, a layout without songCount passes four lookups, breaks on the fifth and reports
    // the songCount ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
