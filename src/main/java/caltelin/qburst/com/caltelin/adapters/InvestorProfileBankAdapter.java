/*
 * Shows AdvancePaymentDetails as title and value rows in the item_investor_profile layout. It uses
 * the same data type as InvestorProfileAddressAdapter, but its titles end in a colon.
 * onBindViewHolder appends ":" to a non-empty title that lacks one and shows a blank title
 * otherwise. A value that MGDUtils.isNotEmpty rejects shows as "-".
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

public class InvestorProfileBankAdapter extends RecyclerView.Adapter<InvestorProfileBankAdapter.ViewHolder> {
        private Context context;
        /**
         * Held as passed in, not copied, so getItemCount follows the caller's list.
         */
        private List<AdvancePaymentDetails> items;

        public InvestorProfileBankAdapter(Context context, List<AdvancePaymentDetails>paymentDetails) {
            items = paymentDetails;
            this.context = context;
        }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_investor_profile, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {

            String tvPaymentDetailTitle;
            if (MGDUtils.isNotEmpty(items.get(pos).getTvPaymentDetailTitle())) {
                String s = items.get(pos).getTvPaymentDetailTitle();

                // Checks the raw title so a trailing colon is never doubled: "Account" becomes
                // "Account:", while "IBAN:" stays as it is.
                if (!s.endsWith(":")) {
                    tvPaymentDetailTitle = items.get(pos).getTvPaymentDetailTitle() + ":";
                } else {
                    tvPaymentDetailTitle = items.get(pos).getTvPaymentDetailTitle();
                }
            } else {
                tvPaymentDetailTitle = "";
            }
            holder.tvValueTitle.setText(tvPaymentDetailTitle);

            // A detail that MGDUtils.isNotEmpty rejects is shown as "-", so the value column
            // always has visible text.
            String tvPaymentDetail = MGDUtils.isNotEmpty(items.get(pos).getTvPaymentDetail()) ? items.get(pos).getTvPaymentDetail() : "-";
            holder.tvValue.setText(tvPaymentDetail);
        }


        /**
         * Holds the two text views. ButterKnife.bind fills them in the constructor, so a layout
         * without either id fails when the holder is created.
         */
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
