/*
 * Binds the invoice list, the empty-message text and the filter icon of InvoiceFragment from its
 * root view through ButterKnife, on top of the base MyAccountFragment bindings, and nulls them
 * again on unbind.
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
public class InvoiceFragment_ViewBinding extends MyAccountFragment_ViewBinding {
    private InvoiceFragment target;

    @UiThread
    public InvoiceFragment_ViewBinding(InvoiceFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name is what appears in that error.
        target.invoiceListRV = Utils.findRequiredViewAsType(source, R.id.user_schemes_list,
                "field 'invoiceListRV'", RecyclerView.class);
        target.noInvoiceTV = Utils.findRequiredViewAsType(source, R.id.no_schemes,
                "field 'noInvoiceTV'", FontTextView.class);
        target.filterIV = Utils.findRequiredViewAsType(source, R.id.filter,
                "field 'filterIV'", ImageView.class);
    }

    @Override
    public void unbind() {
        InvoiceFragment target = this.target;
        // Calling unbind a second time fails here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.invoiceListRV = null;
        target.noInvoiceTV = null;
        target.filterIV = null;

        // The subclass fields are released first, and then the base class clears its own bindings.
        super.unbind();
    }
}
