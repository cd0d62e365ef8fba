/*
 * Connects an InvoiceAdapter.ViewHolder to the views of an item_opendue_request row and detaches
 * them again. Four FontTextViews and one ImageView are looked up and cast by id, and the
 * constructor throws if any is missing. unbind clears the target before the fields, so a second
 * call throws IllegalStateException.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class InvoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceAdapter.ViewHolder target;

  @UiThread
  public InvoiceAdapter$ViewHolder_ViewBinding(InvoiceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameAndIDTV = Utils.findRequiredViewAsType(source, R.id.name_id, "field 'nameAndIDTV'", FontTextView.class);
    target.datePlaceTV = Utils.findRequiredViewAsType(source, R.id.date_place, "field 'datePlaceTV'", FontTextView.class);
    // amountTV is bound to the scheme_name view and mailToIV to the pay_now view, so those layout
    // ids carry the invoice amount and the padded image.
    target.amountTV = Utils.findRequiredViewAsType(source, R.id.scheme_name, "field 'amountTV'", FontTextView.class);
    target.mailToIV = Utils.findRequiredViewAsType(source, R.id.pay_now, "field 'mailToIV'", ImageView.class);
    target.showReceipt = Utils.findRequiredViewAsType(source, R.id.show_receipt, "field 'showReceipt'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind reach the exception above.
    this.target = null;

    target.nameAndIDTV = null;
    target.datePlaceTV = null;
    target.amountTV = null;
    target.mailToIV = null;
    target.showReceipt = null;
  }
}
