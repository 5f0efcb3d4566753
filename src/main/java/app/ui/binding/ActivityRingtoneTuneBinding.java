/*
 * Binds the name ringtone screen. inflate reads activity_ringtone_tune and collects the title bar,
 * the name EditText, the two phrase-slot TextViews and three action TextViews. The lookups run in
 * a fixed order through ViewBinder.findChildViewById, which searches only below the root. The
 * first view not found ends the build with a NullPointerException that names its id. The title bar
 * is a nested binding made from one found view, so the screen and its bar are bound in a single
 * pass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnoren.pandavas.djmusicmixer.R;

import app.util.ViewBinder;

/**
 * The name ringtone maker (layout activity_ringtone_tune): the name, the two phrase slots,
 * speak, save and share.
 */
public final class ActivityRingtoneTuneBinding {
  public final ConstraintLayout rootView;

  /**
   * A nested binding built from the view with id include, not a single view.
   */
  public final TitleBarBinding toolbar;

  public final EditText nameInput;

  public final TextView nameOneView;

  public final TextView nameTwoView;

  public final TextView saveButton;

  public final TextView shareButton;

  public final TextView speakButton;

  public ActivityRingtoneTuneBinding(ConstraintLayout rootView, TitleBarBinding toolbar,
      EditText nameInput, TextView nameOneView, TextView nameTwoView, TextView saveButton,
      TextView shareButton, TextView speakButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.nameInput = nameInput;
    this.nameOneView = nameOneView;
    this.nameTwoView = nameTwoView;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.speakButton = speakButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityRingtoneTuneBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_ringtone_tune, null, false);
    // On a break, id still holds the last id assigned, which is the one that was not found.
    int id;
    missingId: {
      id = R.id.include;
      View includeView = ViewBinder.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // bind is reached only after the lookup returned a view, so this call never receives null.
      TitleBarBinding toolbar = TitleBarBinding.bind(includeView);

      id = R.id.nameInput;
      EditText nameInput = ViewBinder.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.nameOneView;
      TextView nameOneView = ViewBinder.findChildViewById(rootView, id);
      if (nameOneView == null) {
        break missingId;
      }

      id = R.id.nameTwoView;
      TextView nameTwoView = ViewBinder.findChildViewById(rootView, id);
      if (nameTwoView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBinder.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      TextView shareButton = ViewBinder.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.speakButton;
      TextView speakButton = ViewBinder.findChildViewById(rootView, id);
      if (speakButton == null) {
        break missingId;
      }
      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivityRingtoneTuneBinding((ConstraintLayout) rootView, toolbar, nameInput,
          nameOneView, nameTwoView, saveButton, shareButton, speakButton);
    }
    // The message carries the id's resource name rather than its number, which identifies the
    // layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
