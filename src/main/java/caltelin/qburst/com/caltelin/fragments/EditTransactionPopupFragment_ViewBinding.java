/*
 * Binds each of the edit dialog's eight view fields by id, casting every view to the field's
 * declared type, and unbind clears them again.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;

import butterknife.internal.Utils;

public class EditTransactionPopupFragment_ViewBinding implements Unbinder {
  private EditTransactionPopupFragment target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong class fails here with the
   * field name in the message.
   */
  public EditTransactionPopupFragment_ViewBinding(EditTransactionPopupFragment target,
      View source) {
    this.target = target;

    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageButton.class);
    target.etTransactionType = Utils.findRequiredViewAsType(source, R.id.et_transaction_type, "field 'etTransactionType'", CustomACTextView.class);
    target.etProductCategory = Utils.findRequiredViewAsType(source, R.id.et_product_category, "field 'etProductCategory'", CustomACTextView.class);
    target.etInvoice = Utils.findRequiredViewAsType(source, R.id.et_invoice, "field 'etInvoice'", CustomFontEditText.class);
    target.etPcs = Utils.findRequiredViewAsType(source, R.id.et_pcs, "field 'etPcs'", CustomFontEditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", CustomFontEditText.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", Button.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", Button.class);
  }

  /**
   * Nulls every bound field so the fragment stops referring to its views.
   */
  @Override
  public void unbind() {
    EditTransactionPopupFragment target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.etTransactionType = null;
    target.etProductCategory = null;
    target.etInvoice = null;
    target.etPcs = null;
    target.etWeight = null;
    target.btnReset = null;
    target.btnUpdate = null;
  }
}
