/*
 * Binds UnlinkAccountsActivity's toolbar, account list and empty-state text to views in the given
 * layout, and clears them again on unbind.
 */
package caltelin.qburst.com.caltelin.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class UnlinkAccountsActivity_ViewBinding implements Unbinder {
    private UnlinkAccountsActivity target;

    /**
     * Each lookup throws an exception naming the field when its id is missing from source or the
     * view has another type.
     */
    public UnlinkAccountsActivity_ViewBinding(UnlinkAccountsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
        target.linkedAccountsRV = Utils.findRequiredViewAsType(source,R.id.linked_account_list,"field 'linkedAccountsRV'",RecyclerView.class);
        target.noLinkedUsersTV = Utils.findRequiredViewAsType(source,R.id.no_accounts,"field 'noLinkedUsersTV'", FontTextView.class);
    }

    @Override
    public void unbind() {
        UnlinkAccountsActivity target = this.target;
        // A second unbind throws because target is already null. The reference is dropped before
        // the view fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.linkedAccountsRV = null;
        target.noLinkedUsersTV = null;
    }
}
