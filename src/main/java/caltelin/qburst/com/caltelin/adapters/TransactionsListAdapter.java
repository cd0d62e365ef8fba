/*
 * Lists transactions, each row with edit and remove icons. Edit opens EditTransactionPopupFragment
 * with the row serialised to JSON and this adapter as its update listener, so the popup's
 * showDeliveryItemQuantity call is forwarded to the DeliveryQuantityView. Remove stores the row
 * position in deletePosition and shows a confirm dialog with this adapter as its listener. On OK,
 * that position goes to the listener's showQuantity.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import app.ui.callbacks.DeliveryItemView;
import app.ui.callbacks.DeliveryQuantityView;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.fragments.EditTransactionPopupFragment;
import caltelin.qburst.com.caltelin.models.VendorOnboardingApnmntItemDelivery;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.FontTextViewWrap;

public class TransactionsListAdapter extends RecyclerView.Adapter<TransactionsListAdapter.ViewHolder> implements DeliveryItemView, CustomDialog.DialogListener {
    private Context context;
    /**
     * Set by confirmDelete and read by onDialogOk, holding the row waiting for the user's answer.
     */
    private Integer deletePosition;
    /**
     * Supplies the window and the fragment manager when the edit popup is opened.
     */
    private BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Receives both the edited item and the confirmed delete position; this adapter never changes
     * transactions itself.
     */
    private DeliveryQuantityView listener;
    private List<VendorOnboardingApnmntItemDelivery> transactions;

    public TransactionsListAdapter(Context context, BaseActivity activity,
                                   List<VendorOnboardingApnmntItemDelivery> transactions, DeliveryQuantityView listener) {
        this.context = context;
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.transactions = transactions;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.transaction_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Text reads "product type, transaction type, reference, N Pcs, W gms", built from five
        // getters of the same list entry.
        holder.transactionType.setText(transactions.get(position).getProductType() + ", "
                + transactions.get(position).getTransactionType() + ", "
                + transactions.get(position).getReferenceNumber() + ", "
                + transactions.get(position).getTotalPcs() + " Pcs, "
                + transactions.get(position).getWeight() + " gms");
        // Both lambdas capture the position passed to this bind, which is the index later sent to
        // the popup or stored for deletion.
        holder.btnEdit.setOnClickListener(v -> showEditDialog(position, v));
        holder.btnRemove.setOnClickListener(v -> confirmDelete(position, v));
    }

    private void showEditDialog(int position, View view) {
        // ADJUST_NOTHING keeps the window from resizing or panning when the popup's keyboard
        // opens.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        EditTransactionPopupFragment editTransactionPopupFragment = new EditTransactionPopupFragment();
        editTransactionPopupFragment.setUpdateListener(this);
        Bundle bundle = new Bundle();
        // The popup gets both the index and a Gson JSON copy of the row, under the keys "position"
        // and "transactionRequest".
        bundle.putInt("position", position);
        bundle.putString("transactionRequest", new Gson().toJson(transactions.get(position)));
        editTransactionPopupFragment.setArguments(bundle);
        editTransactionPopupFragment.show(activity.getFragmentManager(), "");

    }

    private void confirmDelete(int position, View view) {
        // Only one pending deletion is held; tapping a second remove icon before answering
        // replaces the stored position.
        deletePosition = position;
        // The adapter is the dialog listener; onDialogOk and onDialogCancel below receive the answer.
        MGDUtils.showAlert(context, this, "Delete Transaction","Are you sure to delete the transaction?");
    }

    @Override
    public void showDeliveryItem(VendorOnboardingApnmntItemDelivery deliveryVoApnmntItem) {

    }

    @Override
    public void showDeliveryItemQuantity(VendorOnboardingApnmntItemDelivery deliveryVoApnmntItem, Integer position) {
        // Called back by the edit popup, which was given this adapter through setUpdateListener in
        // showEditDialog; passes the item and its position straight on.
        listener.showDeliveryItemQuantity(deliveryVoApnmntItem, position);
    }

    @Override
    public int getItemCount() {
        // transactions must be non-null, since its size is read directly.
        return transactions.size();
    }

    @Override
    public void onDialogOk() {
        // Deletion confirmed: hand the stored position to the listener
        listener.showQuantity(deletePosition);
    }

    @Override
    public void onDialogCancel() {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btnEdit)
        ImageView btnEdit;
        @BindView(R.id.btnRemove)
        ImageView btnRemove;
        @BindView(R.id.transaction_type_name)
        FontTextViewWrap transactionType;
        @BindView(R.id.total_pcs_weight)
        FontTextViewWrap totalPcsWeight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
