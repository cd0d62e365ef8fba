/*
 * Connects the fragment's ten view fields to views in the inflated layout by id and clears them
 * again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails when a view
 * is missing or has the wrong type and names the field in its message. unbind works only once,
 * because the target reference is dropped on the first call.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;

import butterknife.internal.Utils;

public class AddTransactionsPopUpFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private AddTransactionsPopUpFragment target;

  public AddTransactionsPopUpFragment_ViewBinding(AddTransactionsPopUpFragment target,
      View source) {
    this.target = target;

    // The description strings name the field in the error reported when a view is absent.
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageButton.class);
    target.etTransactionType = Utils.findRequiredViewAsType(source, R.id.et_transaction_type, "field 'etTransactionType'", CustomACTextView.class);
    target.etProductCategory = Utils.findRequiredViewAsType(source, R.id.et_product_category, "field 'etProductCategory'", CustomACTextView.class);
    target.etInvoice = Utils.findRequiredViewAsType(source, R.id.et_invoice, "field 'etInvoice'", CustomACTextView.class);
    target.etPcs = Utils.findRequiredViewAsType(source, R.id.et_pcs, "field 'etPcs'", CustomACTextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", CustomACTextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.btnAddMore = Utils.findRequiredViewAsType(source, R.id.btn_add_more, "field 'btnAddMore'", Button.class);
    target.invoiceWrapper = Utils.findRequiredViewAsType(source, R.id.invoice_wrapper, "field 'invoiceWrapper'", TextInputLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.advance_progress_dialog, "field 'loader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddTransactionsPopUpFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so the check above trips on any later call.
    this.target = null;

    target.closeBtn = null;
    target.etTransactionType = null;
    target.etProductCategory = null;
    target.etInvoice = null;
    target.etPcs = null;
    target.etWeight = null;
    target.btnSave = null;
    target.btnAddMore = null;
    target.invoiceWrapper = null;
    target.loader = null;
  }
}
