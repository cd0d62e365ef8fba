/*
 * Connects the appointments fragment's toolbar, list, book button and empty-message text to views
 * in its inflated layout, and clears them in unbind. Each lookup is type-checked and throws if the
 * id is missing.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

import butterknife.internal.Utils;

public class AppointmentsFragment_ViewBinding implements Unbinder {
    private AppointmentsFragment target;

    public AppointmentsFragment_ViewBinding(AppointmentsFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MGDToolBarLayout.class);
        target.rvAppoinmentList = Utils.findRequiredViewAsType(source, R.id.rv_appoinments_list, "field 'rvAppoinmentList'", RecyclerView.class);
        target.btnBookAppoinment = Utils.findRequiredViewAsType(source, R.id.btn_book_an_appoinment, "field 'btnBookAppoinment'", CustomButton.class);
        target.noAppointments = Utils.findRequiredViewAsType(source, R.id.no_appoinments_found, "field 'noAppointments'", FontTextView.class);
    }

    @Override
    public void unbind() {
        AppointmentsFragment target = this.target;
        // Throws on a second unbind, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the fragment holding no views after its view is destroyed.
        target.toolbar = null;
        target.rvAppoinmentList = null;
        target.btnBookAppoinment = null;
        target.noAppointments = null;
    }
}
