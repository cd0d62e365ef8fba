/*
 * Shows a list of estimates in a RecyclerView, one item_estimate row per MyEstimatesData entry,
 * and passes a tapped row's estimate link to the EstimateClickListener given at construction. The
 * list reference is kept as given and swapped whole by setEstimates, which triggers a full rebind.
 * getItemCount calls size on it, so the list must never be null. Each bind fills the row's text
 * fields, picks the row background from the expiry flag, and installs a fresh click handler.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.image.SafeClickListener;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.MyEstimatesData;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class MyEstimatesAdapter extends RecyclerView.Adapter<MyEstimatesAdapter.ViewHolder> {
    private List<MyEstimatesData> estimates;
    private Context context;
    private EstimateClickListener clickListener;

    /**
     * Stores all three by reference. context supplies the color resources, and clickListener is
     * invoked directly on a tap, so it must be non-null by then.
     */
    public MyEstimatesAdapter(Context context, List<MyEstimatesData> data, EstimateClickListener clickListener) {
        estimates = data;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.estimateId.setText(estimates.get(position).getEstimateId());
        holder.estimateBranch.setText(estimates.get(position).getBranch());
        holder.estimateSalesOfficer.setText(estimates.get(position).getSalesOfficer());
        // The total shows the amount, a space, then the currency code; an amount 1500 with code
        // USD reads "1500 USD".
        holder.estimateTotal.setText(estimates.get(position).getEstimateAmount() +" "+ estimates.get(position).getCurrencyCode());
        holder.estimateIssuedDate.setText(estimates.get(position).getIssueDate());
        holder.estimateExpiryDate.setText(estimates.get(position).getExpiryDate());

        // Boolean.parseBoolean is true only for the text "true" in any letter case. Any other
        // value, null included, gives the white background.
        if (Boolean.parseBoolean(estimates.get(position).getExpiryStatus())) {
            holder.rlEstimateView.setBackgroundColor(context.getResources().getColor(R.color.estimate_expired_bg));
        } else {
            holder.rlEstimateView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // Every bind replaces the row's listener, so a recycled row reports the entry at the
        // position it was last bound to.
        holder.llRootView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                clickListener.onEstimateClick(estimates.get(position).getEstimateLink());
            }
        });
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_estimate, viewGroup, false);
        return new ViewHolder(view);
    }

    public void setEstimates(List<MyEstimatesData> myEstimatesList) {
        estimates = myEstimatesList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return estimates.size();
    }

    /**
     * Holds the eight views of one estimate row, which onBindViewHolder fills.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_rootView)
        LinearLayoutCompat llRootView;

        @BindView(R.id.rl_estimateView)
        RelativeLayout rlEstimateView;

        @BindView(R.id.estimate_id)
        FontTextView estimateId;

        @BindView(R.id.estimate_branch)
        FontTextView estimateBranch;

        @BindView(R.id.estimate_sales_officer)
        FontTextView estimateSalesOfficer;

        @BindView(R.id.estimate_estimate_total)
        FontTextView estimateTotal;

        @BindView(R.id.estimate_issued_date)
        FontTextView estimateIssuedDate;

        @BindView(R.id.estimate_expiry_date)
        FontTextView estimateExpiryDate;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields through the matching ViewBinding class.
            // The returned Unbinder is not kept, so the fields stay set for the holder's life.
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Receives the estimate link of the tapped row.
     */
    public interface EstimateClickListener {
        void onEstimateClick(String estimateLink);
    }
}
