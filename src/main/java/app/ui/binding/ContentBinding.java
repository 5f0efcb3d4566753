/*
 * Binds a content layout that the caller has already inflated rather than inflating one. bind
 * finds the four tab TextViews, the included title bar and the ViewPager2 below the given root,
 * then casts the root to LinearLayout. As in the inflating bindings, the first id not found raises
 * a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.ralnoren.pandavas.djmusicmixer.R;

import app.util.ViewBinder;

/**
 * The music player's main content (layout content): the title bar, the four library tabs
 * and the pager that shows them.
 */
public final class ContentBinding {
  public final LinearLayout rootView;

  public final TextView firstTab;

  public final TextView fourthTab;

  /**
   * A nested binding for the title bar, reached through its own fields.
   */
  public final TitleBarBinding toolbar;

  public final TextView secondTab;

  public final TextView thirdTab;

  public final ViewPager2 viewPager;

  public ContentBinding(LinearLayout rootView, TextView firstTab, TextView fourthTab,
      TitleBarBinding toolbar, TextView secondTab, TextView thirdTab, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.firstTab = firstTab;
    this.fourthTab = fourthTab;
    this.toolbar = toolbar;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.viewPager = viewPager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's LinearLayout root. A view that is not a ViewGroup makes every
   * lookup return null, so firstTab, the first id checked, would be reported as missing.
   */
  public static ContentBinding bind(View rootView) {
    int id;
    // Ids are checked in alphabetical order, so when several are missing, the earliest in that
    // order is the one named.
    missingId: {
      id = R.id.firstTab;
      TextView firstTab = ViewBinder.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.fourthTab;
      TextView fourthTab = ViewBinder.findChildViewById(rootView, id);
      if (fourthTab == null) {
        break missingId;
      }

      id = R.id.include;
      View includeView = ViewBinder.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // bind runs only on a view the lookup actually found.
      TitleBarBinding toolbar = TitleBarBinding.bind(includeView);

      id = R.id.secondTab;
      TextView secondTab = ViewBinder.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.thirdTab;
      TextView thirdTab = ViewBinder.findChildViewById(rootView, id);
      if (thirdTab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBinder.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here, after every lookup has
      // already succeeded.
      return new ContentBinding((LinearLayout) rootView, firstTab, fourthTab, toolbar, secondTab,
          thirdTab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
