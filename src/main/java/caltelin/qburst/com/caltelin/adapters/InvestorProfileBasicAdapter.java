/*
 * Shows a list of AdvancePaymentDetails as label/value rows in a RecyclerView, one
 * item_investor_profile row per entry. The adapter holds the caller's list and context.
 * onCreateViewHolder inflates a row, and the ViewHolder binds its two text views with ButterKnife.
 * onBindViewHolder then fills them, adding a trailing colon to titles and showing a dash for empty
 * values.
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

public class InvestorProfileBasicAdapter extends RecyclerView.Adapter<InvestorProfileBasicAdapter.ViewHolder>{

    /**
     * Stored as given, not copied, so the caller's later edits to the list appear only after the
     * adapter is notified.
     */
    private List<AdvancePaymentDetails> details;

    private Context context;

    public InvestorProfileBasicAdapter(Context context, List<AdvancePaymentDetails> details) {
        this.details = details;
        this.context=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_investor_profile,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String rightValueTitleText = "";
        // A colon is added only when it is missing, so "Name" becomes "Name:" and "Name:" stays as
        // it is. An empty title leaves the label blank.
        if (MGDUtils.isNotEmpty(details.get(position).getTitle())){
        if (!details.get(position).getTitle().endsWith(":"))
            rightValueTitleText = details.get(position).getTitle()+":";
        else
            rightValueTitleText = details.get(position).getTitle();
        }
        holder.tvValueTitle.setText(rightValueTitleText);
        String rightValueText = "";
        // An empty value is shown as "-", so the value cell never appears blank.
        if (MGDUtils.isNotEmpty(details.get(position).getValue())){
            rightValueText = details.get(position).getValue();
        }
        else{
            rightValueText = "-";
        }
        holder.tvValue.setText(rightValueText);

    }

    /**
     * ButterKnife.bind fills both fields from the row, so they are usable as soon as the
     * constructor returns.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_value_title)
        FontTextView tvValueTitle;
        @BindView(R.id.tv_value)
        FontTextView tvValue;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
