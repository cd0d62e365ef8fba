/*
 * Wires one TransactionsListAdapter row. ButterKnife.bind in the ViewHolder constructor reaches
 * this class by name, and the constructor finds the two action icons and two text views by id and
 * stores them in the holder. unbind clears those fields.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextViewWrap;

import butterknife.internal.Utils;

public class TransactionsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TransactionsListAdapter.ViewHolder target;

    /**
     * A missing id or a view of another type makes the matching lookup fail with an error naming
     * the field.
     */
    public TransactionsListAdapter$ViewHolder_ViewBinding(TransactionsListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", ImageView.class);

        target.btnRemove = Utils.findRequiredViewAsType(source, R.id.btnRemove, "field 'btnRemove'", ImageView.class);

        target.transactionType = Utils.findRequiredViewAsType(source, R.id.transaction_type_name, "field 'transactionType'", FontTextViewWrap.class);

        target.totalPcsWeight = Utils.findRequiredViewAsType(source, R.id.total_pcs_weight, "field 'totalPcsWeight'", FontTextViewWrap.class);
    }

    @Override
    public void unbind() {
        TransactionsListAdapter.ViewHolder target = this.target;
        // Nulling target first makes repeat calls return early.
        this.target = null;
        if (target == null) {
            return;
        }
        target.btnEdit = null;
        target.btnRemove = null;
        target.transactionType = null;
        target.totalPcsWeight = null;
    }
}
