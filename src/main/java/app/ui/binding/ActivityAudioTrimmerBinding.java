/*
 * Inflates activity_audio_trimmer and keeps typed references to its views, including the custom
 * marker and waveform views. inflate checks each required child in alphabetical ID order and jumps
 * out of the labelled block at the first one missing, so the thrown message names exactly that
 * view. The title bar comes from an included layout and is stored as its own TitleBarBinding, not
 * as a plain view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnoren.pandavas.djmusicmixer.R;
import com.ralnoren.pandavas.djmusicmixer.trimmer.MarkerView;
import com.ralnoren.pandavas.djmusicmixer.trimmer.WaveformView;

import app.util.ViewBinder;

/**
 * The trimmer (layout activity_audio_trimmer): the waveform with its start and end markers,
 * the load progress, a message line, play and save.
 */
public final class ActivityAudioTrimmerBinding {
  public final ConstraintLayout rootView;

  public final MarkerView endMarker;

  /**
   * Binding of the included title bar, not the included view itself.
   */
  public final TitleBarBinding toolbar;

  public final TextView messageText;

  public final ImageView playButton;

  public final ProgressBar progressBar;

  public final TextView saveButton;

  public final MarkerView startMarker;

  public final WaveformView waveformView;

  public ActivityAudioTrimmerBinding(ConstraintLayout rootView, MarkerView endMarker,
      TitleBarBinding toolbar, TextView messageText, ImageView playButton, ProgressBar progressBar,
      TextView saveButton, MarkerView startMarker, WaveformView waveformView) {
    this.rootView = rootView;
    this.endMarker = endMarker;
    this.toolbar = toolbar;
    this.messageText = messageText;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.startMarker = startMarker;
    this.waveformView = waveformView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAudioTrimmerBinding inflate(LayoutInflater inflater) {
    // No parent and no attach: the caller adds the returned root to the screen.
    View rootView = inflater.inflate(R.layout.activity_audio_trimmer, null, false);
    // Updated before each lookup and read only on the failure path.
    int id;
    missingId: {
      id = R.id.endMarker;
      MarkerView endMarker = ViewBinder.findChildViewById(rootView, id);
      if (endMarker == null) {
        break missingId;
      }

      // Here the include is found by its own ID and checked for null; the views inside it are
      // bound by TitleBarBinding.bind.
      id = R.id.include;
      View includeView = ViewBinder.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      TitleBarBinding toolbar = TitleBarBinding.bind(includeView);

      id = R.id.messageText;
      TextView messageText = ViewBinder.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBinder.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBinder.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.startMarker;
      MarkerView startMarker = ViewBinder.findChildViewById(rootView, id);
      if (startMarker == null) {
        break missingId;
      }

      id = R.id.waveformView;
      WaveformView waveformView = ViewBinder.findChildViewById(rootView, id);
      if (waveformView == null) {
        break missingId;
      }
      // All eight lookups passed; the cast needs a ConstraintLayout at the layout root.
      return new ActivityAudioTrimmerBinding((ConstraintLayout) rootView, endMarker, toolbar,
          messageText, playButton, progressBar, saveButton, startMarker, waveformView);
    }
    // id still holds the failing lookup, e.g. R.id.saveButton if the first five were found and
    // saveButton was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
