/*
 * Shows delivery slips in a RecyclerView, one row per DeliverySlipData, and opens a receipt pop-up
 * for a slip when it is tapped. onCreateViewHolder inflates the row, and the ViewHolder's
 * ButterKnife.bind fills its view fields. onBindViewHolder copies the slip's date, numbers, weight
 * and value into those views and installs a click listener. The listener is debounced through
 * lastClickTime, a field shared by all rows. It then either shows a DeliverySlipPopUpFragment that
 * carries the slip's transaction number, or shows a no-internet alert.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.fragments.DeliverySlipPopUpFragment;
import caltelin.qburst.com.caltelin.models.DeliverySlipData;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class DeliverySlipAdapter extends RecyclerView.Adapter<DeliverySlipAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Kept as given, not copied, so getItemCount and every bind read the caller's list as it is
     * now.
     */
    private List<DeliverySlipData> slips;
    /**
     * Supplies the fragment manager for the pop-up, and is the host passed to the no-internet
     * alert.
     */
    private BaseActivity activity;
    /**
     * Time of the last accepted receipt tap, from SystemClock.elapsedRealtime. Because it is
     * shared by every row, a second tap on any row within a second is dropped.
     */
    private long lastClickTime = 0;

    public DeliverySlipAdapter(Context context, BaseActivity activity,List<DeliverySlipData>slips) {
        this.context = context;
        this.activity = activity;
        this.slips = slips;
        // The inflater is built once from the given context and reused for every row.
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public DeliverySlipAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // only so that the layout params on the row's root are built.
        return new DeliverySlipAdapter.ViewHolder(layoutInflater.inflate(R.layout.delivery_slip_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(DeliverySlipAdapter.ViewHolder holder, int position) {

        // A null field clears the view's text. Every lookup uses the holder's
        // current adapter position, not the position argument.
        if (slips.get(holder.getAdapterPosition()).getTransactionDate() != null) {
            String date = slips.get(holder.getAdapterPosition()).getTransactionDate();
            try {
                // Each '-' becomes '/'. If anything in this step throws, the catch shows the
                // unchanged string instead.
                date = date.replaceAll("-", "/");
                holder.tvTransactionDate.setText(date);
            } catch (Exception e) {
                holder.tvTransactionDate.setText(slips.get(holder.getAdapterPosition()).getTransactionDate());
            }
        } else
            holder.tvTransactionDate.setText("");
        if (slips.get(holder.getAdapterPosition()).getTransactionNumber() != null)
            holder.tvTransactionNumber.setText(slips.get(holder.getAdapterPosition()).getTransactionNumber());
        else
            holder.tvTransactionNumber.setText("");
        if (slips.get(holder.getAdapterPosition()).getInvoiceNumber() != null)
            holder.tvInvoiceNumber.setText(slips.get(holder.getAdapterPosition()).getInvoiceNumber());
        else
            holder.tvInvoiceNumber.setText("");
        // Weight shows only when both the number and the unit are present, formatted as "<gross
        // weight> <unit>". For example, 12.5 and "kg" give "12.5 kg". If either is missing, the
        // view is cleared.
        if (slips.get(holder.getAdapterPosition()).getGrossWeight() != null && slips.get(holder.getAdapterPosition()).getWeight() != null)
            holder.tvGrossWeight.setText(slips.get(holder.getAdapterPosition()).getGrossWeight() + " " + slips.get(holder.getAdapterPosition()).getWeight());
        else
            holder.tvGrossWeight.setText("");
        // Same rule for value and currency. For example, total 300 with currency "EUR" shows "300
        // EUR".
        if (slips.get(holder.getAdapterPosition()).getTotalValue() != null && slips.get(holder.getAdapterPosition()).getCurrency() != null)
            holder.tvTotalValue.setText(slips.get(holder.getAdapterPosition()).getTotalValue() + " " + slips.get(holder.getAdapterPosition()).getCurrency());
        else
            holder.tvTotalValue.setText("");

        // A new listener is set on every bind, replacing the one left from the row this holder
        // showed before.
        holder.showReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore repeated taps within one second
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000) {
                    return;
                }
                // The time is stamped before the network check, so an offline tap also starts the
                // one-second window.
                lastClickTime = SystemClock.elapsedRealtime();
                if (MGDApplication.isOnline()) {
                    DialogFragment popUpFragment = new DeliverySlipPopUpFragment();
                    Bundle bundle = new Bundle();
                    // The position is read at tap time, so the argument matches the slip that the
                    // row shows at that moment.
                    bundle.putString("transactionNumber", slips.get(holder.getAdapterPosition()).getTransactionNumber());
                    popUpFragment.setArguments(bundle);
                    popUpFragment.show(activity.getFragmentManager(), "");
                } else {
                    MGDUtils.showNoInternetAlert(activity);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return slips.size();
    }

    /**
     * Holds the row's six FontTextViews. Binding happens in the constructor, so a layout without
     * one of the ids fails as soon as the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_transaction_date)
        FontTextView tvTransactionDate;

        @BindView(R.id.tv_transaction_number)
        FontTextView tvTransactionNumber;

        @BindView(R.id.tv_invoice_number)
        FontTextView tvInvoiceNumber;

        @BindView(R.id.tv_gross_weight)
        FontTextView tvGrossWeight;

        @BindView(R.id.tv_total_value)
        FontTextView tvTotalValue;

        @BindView(R.id.show_receipt)
        FontTextView showReceipt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
