/*
 * Wires one StoreTimingsAdapter row. ButterKnife.bind in the ViewHolder constructor reaches this
 * class by its name. The constructor looks up the six row views by id and stores them in the
 * holder's fields, and unbind clears the same fields.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

import butterknife.internal.Utils;

public class StoreTimingsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StoreTimingsAdapter.ViewHolder target;

    /**
     * Each lookup fails with an error naming the field when the id is absent from the row layout
     * or the view has another type, so the layout must hold all six ids.
     */
    public StoreTimingsAdapter$ViewHolder_ViewBinding(StoreTimingsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.week = Utils.findRequiredViewAsType(source, R.id.weekdayTV, "field 'week'", FontTextView.class);

        target.from = Utils.findRequiredViewAsType(source, R.id.from_time, "field 'from'", FontTextView.class);

        target.to = Utils.findRequiredViewAsType(source, R.id.to_time, "field 'to'", FontTextView.class);

        target.weekSeprator = Utils.findRequiredView(source, R.id.week_seperator, "field 'weekSeprator'");

        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);

        target.timeSeperator = Utils.findRequiredViewAsType(source, R.id.time_seperator, "field 'timeSeperator'", FontTextView.class);
    }

    @Override
    public void unbind() {
        StoreTimingsAdapter.ViewHolder target = this.target;
        // Clearing target first makes a second unbind return at once.
        this.target = null;
        if (target == null) {
            return;
        }
        target.week = null;
        target.from = null;
        target.to = null;
        target.weekSeprator = null;
        target.mainLayout = null;
        target.timeSeperator = null;
    }
}
