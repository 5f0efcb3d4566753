/*
 * Binds an inflated list screen to its title bar and RecyclerView. bind finds the included title
 * bar view and hands it to TitleBarBinding.bind, which throws on its own for missing children,
 * before it looks up the list.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoren.pandavas.djmusicmixer.R;

import app.util.ViewBinder;

public final class ListBinding {
  public final TitleBarBinding binding;

  public final RecyclerView list;

  public ListBinding(ConstraintLayout root, TitleBarBinding binding, RecyclerView list) {
    this.binding = binding;
    this.list = list;
  }

  /**
   * Binds the music list screen (layout list): the title bar and the list below it.
   */
  public static ListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      View includeView = ViewBinder.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // Bound before the recyclerView lookup, so a broken title bar is reported even when the list
      // is also missing.
      TitleBarBinding binding = TitleBarBinding.bind(includeView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new ListBinding((ConstraintLayout) rootView, binding, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
