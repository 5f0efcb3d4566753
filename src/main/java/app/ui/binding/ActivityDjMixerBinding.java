package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import com.dalsabex.rapid.views.RapidConstraintLayout;
import com.ralnoren.pandavas.djmusicmixer.R;

import app.util.ViewBinder;

/**
 * The DJ mixer (layout activity_dj_mixer): its header bar and the mixer controls.
 */
public final class ActivityDjMixerBinding {
  public final RapidConstraintLayout rootView;

  public final MixerBinding controls;

  public final ControlPanelBinding header;

  public ActivityDjMixerBinding(RapidConstraintLayout rootView, MixerBinding controls,
      ControlPanelBinding header) {
    this.rootView = rootView;
    this.controls = controls;
    this.header = header;
  }

  public RapidConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDjMixerBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_dj_mixer, null, false);
    int id;
    missingId: {
      id = R.id.controls;
      View controlsView = ViewBinder.findChildViewById(rootView, id);
      if (controlsView == null) {
        break missingId;
      }
      MixerBinding controls = MixerBinding.bind(controlsView);

      id = R.id.header;
      View headerView = ViewBinder.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      ControlPanelBinding header = ControlPanelBinding.bind(headerView);
      return new ActivityDjMixerBinding((RapidConstraintLayout) rootView, controls, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
