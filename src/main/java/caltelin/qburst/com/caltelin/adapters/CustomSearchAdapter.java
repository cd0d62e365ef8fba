/*
 * Shows a list of search strings in a RecyclerView and reports the tapped one to a SearchListener.
 * setItems swaps in a new list and redraws every row, and getItemCount follows whichever list is
 * current.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.image.SafeClickListener;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.CustomSearchActivity;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class CustomSearchAdapter extends RecyclerView.Adapter<CustomSearchAdapter.ViewHolder> {

    private List<String> items;
    private Context context;
    private CustomSearchActivity.SearchListener listener;

    public CustomSearchAdapter(Context context, List<String> items, CustomSearchActivity.SearchListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;


    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.title.setText(items.get(position));
        // A new listener is set on each bind, replacing the one left from the holder's earlier
        // position.
        holder.title.setOnClickListener(new SafeClickListener(){
            @Override
            public void onSafeClick(View v) {
                if (listener != null){
                    // The value sent is the title's displayed text, trimmed, so " shoes " is
                    // reported as "shoes"; with a null listener the tap does nothing.
                    listener.onSearchItemSelected(holder.title.getText().toString().trim());
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_string, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<String> items) {
        // The list is kept, not copied, and notifyDataSetChanged rebinds every row since no finer
        // change is known.
        this.items =items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        FontTextView title;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
