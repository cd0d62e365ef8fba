/*
 * Lists advance plans, one row each with a formatted percentage and a description, and reports
 * taps to a PlanClickListener by adapter position. The caller owns the list; updatePlans swaps it
 * for a new one and redraws every row. Each bind sets a fresh SafeClickListener on the row layout,
 * carrying the position it was bound at, so the listener's onPlanClick receives an index into the
 * current plans list.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.image.AppHelper;
import app.image.SafeClickListener;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.GetAdvancePlansList;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class AdvancesMasterListAdapter extends RecyclerView.Adapter<AdvancesMasterListAdapter.ViewHolder> {

    /**
     * Receives onPlanClick with a row index; the caller maps it back to its own plan list.
     */
    private PlanClickListener listener;
    private List<GetAdvancePlansList> plans;
    private Context context;

    public AdvancesMasterListAdapter(Context context, List<GetAdvancePlansList> plans, PlanClickListener listener) {
        this.plans = plans;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_advance_master, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Replaces the list reference rather than copying, then redraws every row because
     * notifyDataSetChanged reports no finer change.
     */
    public void updatePlans(List<GetAdvancePlansList> newPlans){
        this.plans = newPlans;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The raw percentage goes through formatPercent before display.
        String per = AppHelper.formatPercent(plans.get(position).getPercentage());
        holder.percentageTv.setText(per);
        holder.descriptionTv.setText(plans.get(position).getDescription());
        holder.planLl.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The position is captured at bind time; updatePlans rebinds all rows, so it stays
                // aligned with the current list.
                listener.onPlanClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The plans list must be non-null, or the size call throws.
        return plans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.plan_ll)
        RelativeLayout planLl;
        @BindView(R.id.percentage_tv)
        FontTextView percentageTv;
        @BindView(R.id.description_tv)
        FontTextView descriptionTv;
        @BindView(R.id.arrow_im)
        AppCompatImageView arrowIm;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Implemented by the screen owning the adapter to react to a plan tap.
     */
    public interface PlanClickListener{
        void onPlanClick(int position);
    }

}
