package app.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks up a view among a binding root's children, as the generated view bindings do: the root
 * itself is not matched, and null means the layout lacks the view.
 */
public final class ViewBinder {
    private ViewBinder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        // A plain view has no children to search.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        // Each child's subtree is searched, never the root itself; the first child holding the id
        // wins.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
