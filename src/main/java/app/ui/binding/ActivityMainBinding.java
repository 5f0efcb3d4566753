/*
 * Holds the home screen's root ConstraintLayout and its seven TextView buttons. inflate builds the
 * binding: it inflates activity_main, then finds each button below the root through
 * ViewBinder.findChildViewById. The first button that cannot be found stops the build with a
 * NullPointerException naming its resource id, so a caller gets either a binding with every field
 * set or no binding at all. getRoot returns the view that a screen passes to setContentView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnoren.pandavas.djmusicmixer.R;

import app.util.ViewBinder;

/**
 * The home screen (layout activity_main): one button for each of the six tools.
 */
public final class ActivityMainBinding {
  public final ConstraintLayout rootView;

  public final TextView beatMusicButton;

  public final TextView creationButton;

  public final TextView djMixerButton;

  public final TextView exitButton;

  public final TextView musicListButton;

  public final TextView musicPlayButton;

  public final TextView ringtoneButton;

  /**
   * The views are passed by position in field order; inflate calls this only after all seven
   * lookups have succeeded.
   */
  public ActivityMainBinding(ConstraintLayout rootView, TextView beatMusicButton,
      TextView creationButton, TextView djMixerButton, TextView exitButton,
      TextView musicListButton, TextView musicPlayButton, TextView ringtoneButton) {
    this.rootView = rootView;
    this.beatMusicButton = beatMusicButton;
    this.creationButton = creationButton;
    this.djMixerButton = djMixerButton;
    this.exitButton = exitButton;
    this.musicListButton = musicListButton;
    this.musicPlayButton = musicPlayButton;
    this.ringtoneButton = ringtoneButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, inflate returns the new root itself, detached
    // from any parent.
    View rootView = inflater.inflate(R.layout.activity_main, null, false);
    // id is assigned before each lookup, so after a break it still holds the id whose view was
    // missing.
    int id;
    // Each failed lookup breaks out of this block to the error path below; reaching the return
    // means all seven views were found.
    missingId: {
      id = R.id.beatMusicButton;
      TextView beatMusicButton = ViewBinder.findChildViewById(rootView, id);
      if (beatMusicButton == null) {
        break missingId;
      }

      id = R.id.creationButton;
      TextView creationButton = ViewBinder.findChildViewById(rootView, id);
      if (creationButton == null) {
        break missingId;
      }

      id = R.id.djMixerButton;
      TextView djMixerButton = ViewBinder.findChildViewById(rootView, id);
      if (djMixerButton == null) {
        break missingId;
      }

      id = R.id.exitButton;
      TextView exitButton = ViewBinder.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.musicListButton;
      TextView musicListButton = ViewBinder.findChildViewById(rootView, id);
      if (musicListButton == null) {
        break missingId;
      }

      id = R.id.musicPlayButton;
      TextView musicPlayButton = ViewBinder.findChildViewById(rootView, id);
      if (musicPlayButton == null) {
        break missingId;
      }

      id = R.id.ringtoneButton;
      TextView ringtoneButton = ViewBinder.findChildViewById(rootView, id);
      if (ringtoneButton == null) {
        break missingId;
      }
      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, beatMusicButton, creationButton,
          djMixerButton, exitButton, musicListButton, musicPlayButton, ringtoneButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
