/*
 * Binds the start screen. inflate reads activity_start_screen, finds its four TextView buttons
 * below the root in alphabetical order of their ids, and wraps them with the root
 * ConstraintLayout. Any button that is not found aborts the build with a NullPointerException
 * naming that id, so a returned binding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnoren.pandavas.djmusicmixer.R;

import app.util.ViewBinder;

/**
 * The start screen (layout activity_start_screen): start, privacy policy, rate and share.
 */
public final class ActivityStartScreenBinding {
  public final ConstraintLayout rootView;

  public final TextView privacyButton;

  public final TextView rateButton;

  public final TextView shareButton;

  public final TextView startButton;

  public ActivityStartScreenBinding(ConstraintLayout rootView, TextView privacyButton,
      TextView rateButton, TextView shareButton, TextView startButton) {
    this.rootView = rootView;
    this.privacyButton = privacyButton;
    this.rateButton = rateButton;
    this.shareButton = shareButton;
    this.startButton = startButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityStartScreenBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_start_screen, null, false);
    int id;
    // A failed lookup breaks here with id still set to that lookup's id, which the error path then
    // names.
    missingId: {
      id = R.id.privacyButton;
      TextView privacyButton = ViewBinder.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.rateButton;
      TextView rateButton = ViewBinder.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      TextView shareButton = ViewBinder.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.startButton;
      TextView startButton = ViewBinder.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }
      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivityStartScreenBinding((ConstraintLayout) rootView, privacyButton, rateButton,
          shareButton, startButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
