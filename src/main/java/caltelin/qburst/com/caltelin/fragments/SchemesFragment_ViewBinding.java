/*
 * Binds the six views of the schemes screen into SchemesFragment's fields by resource id and
 * class, and unbind clears them again. A second unbind call throws, because the first one nulls
 * the stored target.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

import butterknife.internal.Utils;

public class SchemesFragment_ViewBinding implements Unbinder {
    private SchemesFragment target;

    /**
     * Each lookup throws if its id is missing from source or the view has a different class. The
     * lookups are independent, so their order does not matter.
     */
    public SchemesFragment_ViewBinding(SchemesFragment target, View source) {
        this.target = target;

        target.mSchemes = Utils.findRequiredViewAsType(source, R.id.schemes_button, "field 'mSchemes'", Button.class);
        target.mSchemesIcons = Utils.findRequiredViewAsType(source, R.id.schemes_list, "field 'mSchemesIcons'", RecyclerView.class);
        target.schemeBackground = Utils.findRequiredViewAsType(source, R.id.scheme_background, "field 'schemeBackground'", CustomImageView.class);
        target.tbNavigationIcon = Utils.findRequiredViewAsType(source, R.id.tb_navigation_icon, "field 'tbNavigationIcon'", AppCompatImageView.class);
        target.tbNotificationIcon = Utils.findRequiredViewAsType(source, R.id.tb_notification_icon, "field 'tbNotificationIcon'", AppCompatImageView.class);
        target.tbNotificationCount = Utils.findRequiredViewAsType(source, R.id.tb_notification_count, "field 'tbNotificationCount'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // Clearing this.target here is what makes a repeated unbind hit the exception above.
        SchemesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the six fields that the constructor assigned.
        target.mSchemes = null;
        target.mSchemesIcons = null;
        target.schemeBackground = null;
        target.tbNavigationIcon = null;
        target.tbNotificationIcon = null;
        target.tbNotificationCount = null;
    }
}
