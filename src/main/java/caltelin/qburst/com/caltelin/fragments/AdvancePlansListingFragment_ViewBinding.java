/*
 * Connects the listing fragment's RecyclerView and empty-message fields to views in its inflated
 * layout, and clears them again in unbind. The constructor fails if either id is missing or has
 * the wrong type.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class AdvancePlansListingFragment_ViewBinding implements Unbinder {
    private AdvancePlansListingFragment target;

    public AdvancePlansListingFragment_ViewBinding(AdvancePlansListingFragment target, View source) {
        this.target = target;

        target.advancesList = Utils.findRequiredViewAsType(source, R.id.advances_list, "field 'advancesList'", RecyclerView.class);
        target.noAdvancesList = Utils.findRequiredViewAsType(source, R.id.no_advances_list, "field 'noAdvancesList'", FontTextView.class);
    }

    @Override
    public void unbind() {
        AdvancePlansListingFragment target = this.target;
        // Bindings can be cleared only once, and a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views after its view is gone.
        target.advancesList = null;
        target.noAdvancesList = null;
    }
}
