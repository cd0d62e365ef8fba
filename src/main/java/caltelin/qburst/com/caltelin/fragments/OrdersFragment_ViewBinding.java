/*
 * Binds OrdersFragment's order list, empty-orders text and filter icon from the root view with
 * ButterKnife after the MyAccountFragment base bindings, and clears them on unbind.
 */
package caltelin.qburst.com.caltelin.fragments;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MyAccountFragment_ViewBinding;

@SuppressWarnings("ALL")
public class OrdersFragment_ViewBinding extends MyAccountFragment_ViewBinding {
    private OrdersFragment target;

    @UiThread
    public OrdersFragment_ViewBinding(OrdersFragment target, View source) {
        super(target, source);

        this.target = target;

        // A missing or wrongly typed view makes this throw, naming the quoted field in the
        // message.
        target.ordersListRV = Utils.findRequiredViewAsType(source, R.id.user_schemes_list,
                "field 'ordersListRV'", RecyclerView.class);
        target.noOrdersTV = Utils.findRequiredViewAsType(source, R.id.no_schemes,
                "field 'noOrdersTV'", FontTextView.class);
        target.filterIV = Utils.findRequiredViewAsType(source, R.id.filter,
                "field 'filterIV'", ImageView.class);
    }

    @Override
    public void unbind() {
        OrdersFragment target = this.target;
        // A repeated unbind throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ordersListRV = null;
        target.noOrdersTV = null;
        target.filterIV = null;

        // The base bindings are released only after this class's own fields have been nulled.
        super.unbind();
    }
}
