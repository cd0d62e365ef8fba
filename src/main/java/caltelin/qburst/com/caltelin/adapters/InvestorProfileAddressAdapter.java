/*
 * Shows AdvancePaymentDetails as rows of title and value text in the item_investor_address layout.
 * Each bind reads the item at the given position. A title that MGDUtils.isNotEmpty rejects shows
 * as blank, while a rejected value shows "-".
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
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class InvestorProfileAddressAdapter extends RecyclerView.Adapter<InvestorProfileAddressAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list, held without a copy. getItemCount reads its current size.
     */
    private List<AdvancePaymentDetails> items;

    public InvestorProfileAddressAdapter(Context context, List<AdvancePaymentDetails>paymentDetails) {
        items = paymentDetails;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_investor_address, parent, false);
        return new InvestorProfileAddressAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {

        // The title falls back to blank but the value falls back to "-", so a row with neither
        // still shows a placeholder in the value column.
        String tvPaymentDetailTitle = (MGDUtils.isNotEmpty(items.get(pos).getTvPaymentDetailTitle())) ? items.get(pos).getTvPaymentDetailTitle() : "";
        holder.tvValueTitle.setText(tvPaymentDetailTitle);

        String tvPaymentDetail = MGDUtils.isNotEmpty(items.get(pos).getTvPaymentDetail()) ? items.get(pos).getTvPaymentDetail() : "-";
        holder.tvValue.setText(tvPaymentDetail);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_value_title)
        FontTextView tvValueTitle;

        @BindView(R.id.tv_value)
        FontTextView tvValue;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
