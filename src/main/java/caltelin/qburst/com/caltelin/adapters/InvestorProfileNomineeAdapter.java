/*
 * Lists nominee details as label/value rows with a divider between them, using
 * item_investor_nominee. The caller's list and context are kept. Rows are inflated in
 * onCreateViewHolder and their views are bound by ButterKnife in the ViewHolder. onBindViewHolder
 * shows titles as given, shows a dash for empty values, and hides the divider under the last row.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.AdvancePaymentDetails;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class InvestorProfileNomineeAdapter extends RecyclerView.Adapter<InvestorProfileNomineeAdapter.ViewHolder>{

    private List<AdvancePaymentDetails> details;
    private Context context;

    public InvestorProfileNomineeAdapter(Context context,List<AdvancePaymentDetails> details) {
        this.details = details;
        this.context =context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching, so RecyclerView adds the row and the parent's layout params
        // still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_investor_nominee,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String rightValueTitleText = "";
        // Unlike the other profile adapters, no colon is added. An empty title simply leaves the
        // label blank.
        if (MGDUtils.isNotEmpty(details.get(position).getTitle())){
            rightValueTitleText = details.get(position).getTitle();
        }
        holder.tvValueTitle.setText(rightValueTitleText);
        String rightValueText = "";
        // An empty value is displayed as "-".
        if (MGDUtils.isNotEmpty(details.get(position).getValue())){
            rightValueText = details.get(position).getValue();
        }
        else{
            rightValueText = "-";
        }
        holder.tvValue.setText(rightValueText);
        // Only the final row hides its divider. For example, with 3 items only position 2 gets
        // GONE. The else branch matters because recycled rows may arrive with GONE still set.
        if (position == details.size()-1){
            holder.viewLine.setVisibility(View.GONE);
        }
        else{
            holder.viewLine.setVisibility(View.VISIBLE);
        }



    }

    /**
     * ButterKnife fills the title, value and divider fields from the row during construction.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_value_title)
        FontTextView tvValueTitle;
        @BindView(R.id.tv_value)
        FontTextView tvValue;
        @BindView(R.id.view_line)
        View viewLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
