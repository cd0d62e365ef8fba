/*
 * Shows a list of advance payments, one row each with customer and id, amount, status, date with
 * optional time and location, and a receipt link on the OPEN tab. onBindViewHolder fills each row,
 * maps some backend statuses to display labels and chooses between a split date and time or a date
 * alone. A tap on the row or the receipt link opens an AdvancePaymentsDetailFragment with the row
 * data and the stored date range. The detailOpening flag blocks a second dialog until the fragment
 * calls performAction, which this adapter provides as the ActionView it passes to the dialog.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.ActionView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.fragments.AdvancePaymentsDataFragment;
import caltelin.qburst.com.caltelin.fragments.AdvancePaymentsDetailFragment;
import caltelin.qburst.com.caltelin.models.AdvancePaymentData;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class AdvancePaymentAdapter extends RecyclerView.Adapter<AdvancePaymentAdapter.ViewHolder> implements ActionView {
    private final LayoutInflater inflater;
    private List<AdvancePaymentData> items;
    private Activity activity;
    private String fromDate, toDate;
    private AdvancePaymentsDataFragment.AdvanceTab listType;
    /**
     * True from the moment a detail dialog is shown until performAction clears it; taps in between
     * are ignored.
     */
    private boolean detailOpening;

    public AdvancePaymentAdapter(Context context, List<AdvancePaymentData> items, AdvancePaymentsDataFragment.AdvanceTab listType,
                                 String fromDate, String toDate) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        // The context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
        this.listType = listType;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_advance, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A location counts only when it is non-null and not the empty string.
     */
    private boolean hasExtraInfo(AdvancePaymentData data) {
        return data.getLocation() != null && !data.getLocation().equals("");
    }

    @Override
    public void performAction() {
        detailOpening = false;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AdvancePaymentData data = items.get(position);
        holder.nameAndIDTV.setText(data.getCustomerName() + " - " + data.getAdvanceID());
        holder.amountTV.setText(data.getAmount() + " " + data.getCurrency());
        String status = data.getStatus();
        // Case-insensitive mapping, e.g. "open" or "Unsettled" becomes "CONFIRMED" and "settled"
        // becomes "REDEEMED"; any other value, null included, passes through unchanged because
        // equalsIgnoreCase(null) is false.
        if ("UNSETTLED".equalsIgnoreCase(status) || "OPEN".equalsIgnoreCase(status)) {
            status = "CONFIRMED";
        }else if ("SETTLED".equalsIgnoreCase(status)) {
            status = "REDEEMED";
        }else if ("PROCESSING".equalsIgnoreCase(status)) {
            status = "PROCESSING";
        }
        // The status line is hidden when isNotEmpty rejects the mapped value.
        if (MGDUtils.isNotEmpty(status)) {
            holder.advanceStatus.setText(String.format(activity.getString(R.string.payment_status), status));
            holder.advanceStatus.setVisibility(View.VISIBLE);
        } else {
            holder.advanceStatus.setVisibility(View.GONE);
        }
        // With both date and time present, splitDateTimeUtc's first element is shown as the date
        // and its second as the time.
        if (MGDUtils.isNotEmpty(data.getTransactionTime()) && MGDUtils.isNotEmpty(data.getAdvanceDate())) {
                    String[] date = MGDUtils.splitDateTimeUtc(data.getAdvanceDate(), data.getTransactionTime());
                    String dateString = hasExtraInfo(data) ? date[0] + " - " + data.getLocation() : date[0];
                    holder.datePlaceStatusTV.setText(dateString);
                    holder.advanceTime.setText(String.format(activity.getString(R.string.payment_time), date[1]));
                    holder.advanceTime.setVisibility(View.VISIBLE);
        } else {
            // Without a transaction time only the converted date is shown and the time line is
            // hidden, since recycled rows may still have it visible.
            String dateString = hasExtraInfo(data) ? MGDUtils.convertDateUtc(data.getAdvanceDate()) + " - " + data.getLocation() : MGDUtils.convertDateUtc(data.getAdvanceDate());
            holder.datePlaceStatusTV.setText(dateString);
            holder.advanceTime.setVisibility(View.GONE);
        }
        // Both branches set visibility because ViewHolders are reused across rows of different
        // data.
        if (listType.equals(AdvancePaymentsDataFragment.AdvanceTab.OPEN)) {
            holder.showReceipt.setVisibility(View.VISIBLE);
        } else {
            holder.showReceipt.setVisibility(View.GONE);
        }
        // The receipt link forwards to the row click, so both share the detailOpening guard.
        holder.showReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.holderWrapper.performClick();
            }
        });
        holder.holderWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!detailOpening) {
                    AdvancePaymentsDetailFragment dialog = new AdvancePaymentsDetailFragment();
                    dialog.setListenerAndContext(AdvancePaymentAdapter.this, activity);
                    // The OPEN flag tells the detail fragment which tab this row came from.
                    dialog.setPaymentData(data, fromDate, toDate, listType.equals(AdvancePaymentsDataFragment.AdvanceTab.OPEN));
                    dialog.show(activity.getFragmentManager(), "");
                    // Set only after show, so the first tap opens a dialog and later taps wait for
                    // performAction.
                    detailOpening = true;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static so it holds no reference to the adapter; fields are filled by the generated binding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_id)
        FontTextView nameAndIDTV;
        @BindView(R.id.date_place)
        FontTextView datePlaceStatusTV;
        @BindView(R.id.scheme_name)
        FontTextView amountTV;
        @BindView(R.id.advance_status)
        FontTextView advanceStatus;
        @BindView(R.id.advance_time)
        FontTextView advanceTime;
        @BindView(R.id.rootview)
        LinearLayoutCompat holderWrapper;
        @BindView(R.id.show_receipt)
        FontTextView showReceipt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
