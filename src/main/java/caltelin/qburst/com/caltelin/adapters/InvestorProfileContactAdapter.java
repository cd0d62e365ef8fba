/*
 * Displays contact entries, held as AdvancePaymentDetails, as label/value rows in a RecyclerView
 * using the shared item_investor_profile layout. The context and list come from the constructor
 * and are kept by reference. onCreateViewHolder inflates a row and the ViewHolder binds its views
 * with ButterKnife. onBindViewHolder formats the title with a colon and swaps an empty value for a
 * dash.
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

public class InvestorProfileContactAdapter extends RecyclerView.Adapter<InvestorProfileContactAdapter.ViewHolder>{

    /**
     * Kept by reference: items added or removed by the caller show only once the adapter is
     * notified.
     */
    private List<AdvancePaymentDetails> details;
    private Context context;

    public InvestorProfileContactAdapter(Context context, List<AdvancePaymentDetails> details) {
        this.details = details;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself, and the parent's layout
        // params still size it.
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
        // "Phone" becomes "Phone:", while a title that already ends in ":" is left unchanged. An
        // empty title leaves the label set to "".
        if (MGDUtils.isNotEmpty(details.get(position).getTitle())){
        if (!details.get(position).getTitle().endsWith(":"))
            rightValueTitleText = details.get(position).getTitle()+":";
        else
            rightValueTitleText = details.get(position).getTitle();
        }
        holder.tvValueTitle.setText(rightValueTitleText);
        String rightValueText = "";
        // Empty values are replaced with "-" so that rows stay aligned and visibly filled.
        if (MGDUtils.isNotEmpty(details.get(position).getValue())){
            rightValueText = details.get(position).getValue();
        }
        else{
            rightValueText = "-";
        }
        holder.tvValue.setText(rightValueText);

    }

    /**
     * The constructor binds tvValueTitle and tvValue through ButterKnife before any bind call uses
     * them.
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
