/*
 * Connects the fragment's annotated view fields to views in its inflated layout and clears them
 * again, as the ButterKnife binding for StoreLocatorFragment. The constructor looks up each id in
 * the source view and assigns it to the matching field. Utils.findRequiredViewAsType fails when a
 * view is missing or of another type, and the field description names the field in that error.
 * unbind drops the saved target and then sets every bound field to null, so the fragment must not
 * touch those views after unbinding. Every @BindView field in the fragment has a line here and in
 * unbind.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.HotKeyPanel;

public class StoreLocatorFragment_ViewBinding implements Unbinder {
    /**
     * Remembered so that unbind clears the same fragment it bound.
     */
    private StoreLocatorFragment target;

    /**
     * Binding is done in declaration order, and the first failing lookup stops it.
     */
    public StoreLocatorFragment_ViewBinding(StoreLocatorFragment target, View source) {
        this.target = target;

        target.showroomNameTV = Utils.findRequiredViewAsType(source, R.id.showroom_name, "field 'showroomNameTV'", FontTextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressTv'", FontTextView.class);
        target.directionBtn = Utils.findRequiredViewAsType(source, R.id.direction, "field 'directionBtn'", Button.class);
        target.dialBtn = Utils.findRequiredViewAsType(source, R.id.im_dialler, "field 'dialBtn'", AppCompatImageView.class);
        target.storeOffersBtn = Utils.findRequiredViewAsType(source, R.id.store_offers, "field 'storeOffersBtn'", Button.class);
        target.storeLocatorPopupWrapperLayout = Utils.findRequiredViewAsType(source, R.id.store_locator_popup_wrapper, "field 'storeLocatorPopupWrapperLayout'", LinearLayout.class);
        target.anotherStoreWrapperLayout = Utils.findRequiredViewAsType(source, R.id.another_store_wrapper, "field 'anotherStoreWrapperLayout'", LinearLayout.class);
        target.searchResultRV = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'searchResultRV'", RecyclerView.class);
        target.btnDirection = Utils.findRequiredViewAsType(source, R.id.direction_icon, "field 'btnDirection'", ImageButton.class);
        target.storeTimingsRV = Utils.findRequiredViewAsType(source, R.id.storetimings_horizontal_view, "field 'storeTimingsRV'", RecyclerView.class);
        target.storeDetailsRL = Utils.findRequiredViewAsType(source, R.id.storedetails_layout, "field 'storeDetailsRL'", RelativeLayout.class);
        target.showroomName = Utils.findRequiredViewAsType(source, R.id.showroom_nameTV, "field 'showroomName'", FontTextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'address'", FontTextView.class);
        target.services = Utils.findRequiredViewAsType(source, R.id.services, "field 'services'", FontTextView.class);
        target.servicesTitle = Utils.findRequiredViewAsType(source, R.id.services_title, "field 'servicesTitle'", FontTextView.class);
        target.tapGuideLayout = Utils.findRequiredViewAsType(source, R.id.user_pointer_tap_guide, "field 'tapGuideLayout'", RelativeLayout.class);
        target.hotKeyPanel = Utils.findRequiredViewAsType(source, R.id.hot_keys, "field 'hotKeyPanel'", HotKeyPanel.class);
    }

    @Override
    public void unbind() {
        // A local copy is taken so the field can be cleared first while the fragment's views are
        // still reachable for nulling.
        StoreLocatorFragment target = this.target;
        this.target = null;

        target.showroomNameTV = null;
        target.addressTv = null;
        target.directionBtn = null;
        target.dialBtn = null;
        target.storeOffersBtn = null;
        target.storeLocatorPopupWrapperLayout = null;
        target.anotherStoreWrapperLayout = null;
        target.searchResultRV = null;
        target.btnDirection = null;
        target.storeTimingsRV = null;
        target.storeDetailsRL = null;
        target.showroomName = null;
        target.address = null;
        target.services = null;
        target.servicesTitle = null;
        target.tapGuideLayout = null;
        target.hotKeyPanel = null;
    }
}
