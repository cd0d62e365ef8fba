/*
 * Fills eight view fields of a BaseActivity from the given root view, and sets them all back to
 * null in unbind. The toolbar is looked up with findOptionalViewAsType, so a layout without
 * R.id.toolbar leaves it null. The other seven lookups are required and make construction throw
 * when a view is missing or of the wrong type.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;

        // The optional lookup lets screens without a toolbar still bind.
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.navigationMenu = Utils.findRequiredViewAsType(source, R.id.navList, "field 'navigationMenu'", ExpandableListView.class);
        target.pageTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'pageTitle'", TextView.class);
        target.mNotificationCount = Utils.findRequiredViewAsType(source, R.id.notification_count, "field 'mNotificationCount'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.frgmntLayout = Utils.findRequiredViewAsType(source, R.id.activity_controller, "field 'frgmntLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BaseActivity target = this.target;
        // Unbinding twice throws, because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's fields no longer reference the views, and code that reads
        // them sees null.
        target.toolbar = null;
        target.searchView = null;
        target.drawerLayout = null;
        target.navigationMenu = null;
        target.pageTitle = null;
        target.mNotificationCount = null;
        target.appBarLayout = null;
        target.frgmntLayout = null;
    }
}
