/*
 * Connects a store-list row's views to the fields of its view holder, and later releases them. The
 * constructor finds each view by id in the row and casts it to the field's type. A missing id or a
 * wrong type makes the Butterknife helper throw at once. unbind nulls the holder reference first
 * and then every field.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class SearchOtherStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchOtherStoreAdapter.ViewHolder target;

    public SearchOtherStoreAdapter$ViewHolder_ViewBinding(SearchOtherStoreAdapter.ViewHolder target, View source) {
        this.target = target;
        target.showroomNameTV = (FontTextView) Utils.findRequiredViewAsType(source, R.id.showroom_name, "field 'showroomNameTV'", FontTextView.class);
        target.addressTV = (FontTextView) Utils.findRequiredViewAsType(source, R.id.address, "field 'addressTV'", FontTextView.class);
        target.directionIV = (ImageView) Utils.findRequiredViewAsType(source, R.id.direction, "field 'directionIV'", ImageView.class);
        target.dialLabel = (FontTextView) Utils.findRequiredViewAsType(source, R.id.dial, "field 'dialLabel'", FontTextView.class);
        target.storeOffersTV = (FontTextView) Utils.findRequiredViewAsType(source, R.id.store_offers, "field 'storeOffersTV'", FontTextView.class);
        target.contactNumbers = (FontTextView) Utils.findRequiredViewAsType(source, R.id.contact_no, "field 'contactNumbers'", FontTextView.class);
        target.storeDataWrapper = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.store_data_wrapper, "field 'storeDataWrapper'", LinearLayout.class);
    }

    /**
     * The target reference doubles as the bound/unbound marker, so a second call finds it null and
     * throws instead of clearing twice.
     */
    public void unbind() {
        SearchOtherStoreAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the holder reference before nulling its fields keeps this binding from holding
        // the row's views after unbind.
        this.target = null;
        target.showroomNameTV = null;
        target.addressTV = null;
        target.directionIV = null;
        target.dialLabel = null;
        target.storeOffersTV = null;
        target.contactNumbers = null;
        target.storeDataWrapper = null;
    }
}
