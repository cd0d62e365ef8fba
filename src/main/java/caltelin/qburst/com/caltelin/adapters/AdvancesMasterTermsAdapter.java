/*
 * Shows the terms of an advance plan as a plain list, one text row per entry. Rows are inflated
 * from item_advance_terms and each row shows only the term text of its entry. setTerms replaces
 * the whole list reference and redraws every row, and getItemCount reads the current list
 * directly, so the list must never be null.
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
import caltelin.qburst.com.caltelin.models.GetAdvancePlanTermsData;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class AdvancesMasterTermsAdapter extends RecyclerView.Adapter<AdvancesMasterTermsAdapter.ViewHolder> {

    private List<GetAdvancePlanTermsData> terms;
    private Context context;

    public AdvancesMasterTermsAdapter(Context context, List<GetAdvancePlanTermsData> terms) {
        this.terms = terms;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_advance_terms, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Keeps the given list as is instead of copying it, then triggers a full redraw.
     */
    public void setTerms(List<GetAdvancePlanTermsData> newTerms) {
        this.terms = newTerms;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Throws if the list given in the constructor or setTerms was null.
        return terms.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Only the term text is shown per row; no click handling is attached.
        holder.tvTerm.setText(terms.get(position).getTerms());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_term)
        FontTextView tvTerm;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
