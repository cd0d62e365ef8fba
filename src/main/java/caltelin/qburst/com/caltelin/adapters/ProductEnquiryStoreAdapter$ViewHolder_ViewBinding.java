/*
 * Binds a store row's name, address, contact number text and wrapper layout to
 * ProductEnquiryStoreAdapter.ViewHolder, and later clears them. The constructor resolves each view
 * by id and casts it to the stated type. Butter Knife's required lookups throw when a view is
 * missing or mistyped. unbind nulls all four fields in the holder.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class ProductEnquiryStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductEnquiryStoreAdapter.ViewHolder target;

  public ProductEnquiryStoreAdapter$ViewHolder_ViewBinding(ProductEnquiryStoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.showroomNameTV = Utils.findRequiredViewAsType(source, R.id.showroom_name, "field 'showroomNameTV'", FontTextView.class);
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressTV'", FontTextView.class);
    target.contactNumbers = Utils.findRequiredViewAsType(source, R.id.contact_no, "field 'contactNumbers'", FontTextView.class);
    target.storeDataWrapper = Utils.findRequiredViewAsType(source, R.id.store_data_wrapper, "field 'storeDataWrapper'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductEnquiryStoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw instead of silently repeating.
    this.target = null;

    target.showroomNameTV = null;
    target.addressTV = null;
    target.contactNumbers = null;
    target.storeDataWrapper = null;
  }
}
