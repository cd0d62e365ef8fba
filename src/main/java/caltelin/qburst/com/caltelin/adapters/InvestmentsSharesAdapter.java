/*
 * Lists investment share entries as a title and an amount line, and forwards a tap on any row to a
 * single listener that takes no arguments. onBindViewHolder writes the share type with a colon and
 * the currency with the amount into the row's two text views. The click handler is installed once
 * per ViewHolder in its constructor rather than per bind. That works because the callback carries
 * no row data.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.image.SafeClickListener;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.InvestmentsModel;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class InvestmentsSharesAdapter extends RecyclerView.Adapter<InvestmentsSharesAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, so later changes to the caller's list show after the adapter is notified.
     */
    private List<InvestmentsModel.InvestmentsShares>shares;
    private InvestmentsSharesAdapter.OnShareClickListener listener;

    public InvestmentsSharesAdapter(Context context, List<InvestmentsModel.InvestmentsShares>  investments,InvestmentsSharesAdapter.OnShareClickListener listener) {
        this.shares = investments;
        this.context = context;
        this.listener = listener;
    }

    /**
     * No position or item is passed, so the receiver cannot tell which row was tapped.
     */
    public interface OnShareClickListener {
        void onShareClick();
    }


    @Override
    public void onBindViewHolder(final InvestmentsSharesAdapter.ViewHolder holder, final int pos) {
        // For example, share type "Equity", currency "USD" and amount 250 give "Equity:" and "USD
        // 250".
        holder.tvShareTitle.setText(shares.get(pos).getShareType() + ":" );
        holder.tvShare.setText(shares.get(pos).getCurrency() + " " + shares.get(pos).getAmount());
    }

    @Override
    public InvestmentsSharesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_investment_shares, parent, false);
        return new InvestmentsSharesAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return shares.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_share_title)
        FontTextView tvShareTitle;
        @BindView(R.id.tv_share)
        FontTextView tvShare;
        @BindView(R.id.ll_rootShareView)
        LinearLayoutCompat llRootShareView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener field is read from the enclosing adapter at tap time, which is possible
            // because ViewHolder is an inner, non-static class.
            itemView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    listener.onShareClick();
                }
            });
        }
    }

}
