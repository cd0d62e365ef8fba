/*
 * Stand-in for androidx.viewbinding.ViewBindings (the viewbinding library is not served here),
 * written from the app's callers: the view-binding classes in app/ui/binding, which look up
 * their views with findChildViewById.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {
    private ViewBindings() {
    }

    /**
     * The first view with this id among the root's direct children and, depth first, their
     * descendants; the root itself is not matched. Null if there is none or the root is no
     * ViewGroup.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
