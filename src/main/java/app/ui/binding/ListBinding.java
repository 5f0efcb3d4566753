package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pairs the title bar binding with the list below it; the root is accepted but not kept.
 */
public final class ListBinding {
  public final TitleBarBinding binding;

  public final RecyclerView list;

  public ListBinding(ConstraintLayout root, TitleBarBinding binding, RecyclerView list) {
    this.binding = binding;
    this.list = list;
  }
}
