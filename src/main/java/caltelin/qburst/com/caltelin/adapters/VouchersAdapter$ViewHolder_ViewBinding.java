/*
 * Wires a VouchersAdapter row. ButterKnife.bind in the ViewHolder reaches this class by name, and
 * the constructor finds the voucher image view by id and stores it. unbind clears it, and clearing
 * target first makes repeat calls return early.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomImageView;

import butterknife.internal.Utils;

public class VouchersAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VouchersAdapter.ViewHolder target;

    public VouchersAdapter$ViewHolder_ViewBinding(VouchersAdapter.ViewHolder target, View source) {
        this.target = target;

        // Fails with an error naming the field if the id is missing.
        target.giftVoucherImage = Utils.findRequiredViewAsType(source, R.id.gift_voucher_image, "field 'giftVoucherImage'", CustomImageView.class);
    }

    @Override
    public void unbind() {
        VouchersAdapter.ViewHolder target = this.target;
        this.target = null;
        if (target == null) {
            return;
        }
        target.giftVoucherImage = null;
    }
}
