/*
 * Inflates activity_creation and keeps typed references to its tab labels, pager, seek bar, player
 * buttons and the shared title bar. inflate looks up the ten required children in alphabetical ID
 * order and stops at the first one missing, throwing with its resource name. A full pass builds
 * the binding through the constructor, which only stores the references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ralnoren.pandavas.djmusicmixer.R;

import app.util.ViewBinder;

/**
 * The creations screen (layout activity_creation): three tabs of the files the app made and
 * a player bar for the selected one.
 */
public final class ActivityCreationBinding {
  public final ConstraintLayout rootView;

  public final TextView beatTab;

  public final TextView currentTime;

  public final TextView djTab;

  /**
   * Wraps the included title bar layout, found through R.id.include.
   */
  public final TitleBarBinding toolbar;

  public final ImageView nextButton;

  public final ImageView playButton;

  public final ImageView previousButton;

  public final TextView ringtoneTab;

  public final SeekBar seekBar;

  public final ViewPager2 viewPager;

  public ActivityCreationBinding(ConstraintLayout rootView, TextView beatTab, TextView currentTime,
      TextView djTab, TitleBarBinding toolbar, ImageView nextButton, ImageView playButton,
      ImageView previousButton, TextView ringtoneTab, SeekBar seekBar, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.beatTab = beatTab;
    this.currentTime = currentTime;
    this.djTab = djTab;
    this.toolbar = toolbar;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.previousButton = previousButton;
    this.ringtoneTab = ringtoneTab;
    this.seekBar = seekBar;
    this.viewPager = viewPager;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCreationBinding inflate(LayoutInflater inflater) {
    // No parent and no attach, so the caller supplies the container.
    View rootView = inflater.inflate(R.layout.activity_creation, null, false);
    // Holds the ID of the lookup in progress, which the failure path reports.
    int id;
    missingId: {
      id = R.id.beatTab;
      TextView beatTab = ViewBinder.findChildViewById(rootView, id);
      if (beatTab == null) {
        break missingId;
      }

      id = R.id.currentTime;
      TextView currentTime = ViewBinder.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.djTab;
      TextView djTab = ViewBinder.findChildViewById(rootView, id);
      if (djTab == null) {
        break missingId;
      }

      // Only the include's presence is checked here; its inner views are resolved by
      // TitleBarBinding.bind before the remaining lookups run.
      id = R.id.include;
      View includeView = ViewBinder.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      TitleBarBinding toolbar = TitleBarBinding.bind(includeView);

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

      id = R.id.ringtoneTab;
      TextView ringtoneTab = ViewBinder.findChildViewById(rootView, id);
      if (ringtoneTab == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBinder.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBinder.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Reached only after all ten lookups succeed; the cast needs a ConstraintLayout root.
      return new ActivityCreationBinding((ConstraintLayout) rootView, beatTab, currentTime, djTab,
          toolbar, nextButton, playButton, previousButton, ringtoneTab, seekBar, viewPager);
    }
    // For example, with seekBar absent the first eight lookups pass, the message names the seekBar
    // ID, and viewPager is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
