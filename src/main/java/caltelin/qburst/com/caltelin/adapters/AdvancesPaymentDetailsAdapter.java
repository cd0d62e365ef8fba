/*
 * Shows a list of payment details as rows of title and value text. The adapter holds the list by
 * reference: onCreateViewHolder inflates a row whose holder binds its two views, and
 * onBindViewHolder copies the title and detail strings of the item at that position into them.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.AdvancePaymentDetails;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class AdvancesPaymentDetailsAdapter extends RecyclerView.Adapter<AdvancesPaymentDetailsAdapter.ViewHolder> {
    /**
     * Never null-checked: getItemCount and binding read it directly, so a null list passed to the
     * constructor or the setter fails on the first layout pass.
     */
    private List<AdvancePaymentDetails> paymentDetails;
    private Context context;

    public AdvancesPaymentDetailsAdapter(Context context, List<AdvancePaymentDetails> paymentDetails) {
        this.paymentDetails = paymentDetails;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_advance_payment_detail, parent, false);
        return new ViewHolder(view);
    }

    public void setPaymentDetails(List<AdvancePaymentDetails> paymentDetails) {
        this.paymentDetails = paymentDetails;
        // Redraws every row, since the new list may differ in both size and content.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return paymentDetails.size();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvPaymentDetailTitle.setText(paymentDetails.get(position).getTvPaymentDetailTitle());
        holder.tvPaymentDetail.setText(paymentDetails.get(position).getTvPaymentDetail());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_payment_detail_title)
        FontTextView tvPaymentDetailTitle;
        @BindView(R.id.tv_payment_detail)
        FontTextView tvPaymentDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
