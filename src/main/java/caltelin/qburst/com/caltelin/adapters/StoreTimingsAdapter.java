/*
 * Shows store opening hours as a list, one row per timing string. The constructor parses every
 * timing once into three parallel lists, and onBindViewHolder reads them by position, so binding
 * never re-parses. The row at selectedPosition is drawn with inverted colours.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

/**
 * One row per timing. Each timing reads "days: from - to", and the constructor splits it into
 * weekDays, fromTimes and toTimes at the same position.
 */
public class StoreTimingsAdapter extends RecyclerView.Adapter<StoreTimingsAdapter.ViewHolder> {
    private Context context;
    /**
     * Never assigned in this class, so it keeps its default of 0 and the first row is the one
     * drawn as selected.
     */
    private int selectedPosition;
    private List<String> weekDays;
    private List<String> fromTimes;
    private List<String> toTimes;
    /**
     * Kept to report the row count; weekDays, fromTimes and toTimes hold one entry per element of
     * it, in the same order.
     */
    private List<String> timings;

    public StoreTimingsAdapter(Context context, List<String> timings) {
        this.context = context;
        this.timings = timings;
        weekDays = new ArrayList<>();
        fromTimes = new ArrayList<>();
        toTimes = new ArrayList<>();
        if (timings != null) {
            for (String timing : timings) {
                // Limit 2 splits only at the first ": ", and a colon inside a time such as "10:00"
                // has no following space, so it stays in the hours part. Example: "Mon - Fri:
                // 10:00 - 20:00" gives "Mon - Fri" and "10:00 - 20:00", which then splits into
                // "10:00" and "20:00".
                String[] dayAndHours = timing.split(": ", 2);
                // A timing with no ": ", such as "Closed", keeps the whole string as the day and
                // gets empty from and to texts, so all three lists still grow by one.
                String[] hours = dayAndHours.length > 1 ? dayAndHours[1].split(" - ", 2) : new String[]{""};
                weekDays.add(dayAndHours[0]);
                fromTimes.add(hours[0]);
                toTimes.add(hours.length > 1 ? hours[1] : "");
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.store_timings_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list, which the constructor skips, shows no rows.
        if (timings == null) {
            return 0;
        }
        return timings.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The selected row is drawn with white text on the primary colour
        if (position == selectedPosition) {
            holder.week.setTextColor(Color.WHITE);
            holder.from.setTextColor(Color.WHITE);
            holder.to.setTextColor(Color.WHITE);
            holder.timeSeperator.setTextColor(Color.WHITE);
            holder.weekSeprator.setBackgroundColor(Color.WHITE);
            holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }else {
            // Every colour is reset here because holders are recycled and may still carry the
            // selected row's white text and primary background.
            holder.week.setTextColor(Color.BLACK);
            holder.from.setTextColor(Color.BLACK);
            holder.to.setTextColor(Color.BLACK);
            holder.timeSeperator.setTextColor(Color.BLACK);
            holder.weekSeprator.setBackgroundColor(Color.BLACK);
            holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.beige));
        }
        holder.week.setText(weekDays.get(position));
        holder.from.setText(fromTimes.get(position));
        holder.to.setText(toTimes.get(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.weekdayTV)
        FontTextView week;
        @BindView(R.id.from_time)
        FontTextView from;
        @BindView(R.id.to_time)
        FontTextView to;
        @BindView(R.id.week_seperator)
        View weekSeprator;
        @BindView(R.id.main_layout)
        LinearLayout mainLayout;
        @BindView(R.id.time_seperator)
        FontTextView timeSeperator;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
