/*
 * Binds the booking form's six EditText fields to views in its inflated layout. The date and time
 * fields also get click listeners that call dateClick and timeClick. unbind nulls the fields and
 * removes both listeners, and can run only once.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import caltelin.qburst.com.caltelin.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BookAppointment_ViewBinding implements Unbinder {
    private BookAppointment target;

    /**
     * The clicked views are kept so that unbind can detach their listeners.
     */
    private View dateView;
    private View timeView;

    public BookAppointment_ViewBinding(final BookAppointment target, View source) {
        this.target = target;

        target.userNameET = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameET'", EditText.class);
        target.emailET = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailET'", EditText.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
        target.commentsET = Utils.findRequiredViewAsType(source, R.id.comment, "field 'commentsET'", EditText.class);
        View view;
        // The view is found once and then cast, because it serves both as the dateET field and as
        // the click source. The error text names both uses.
        view = Utils.findRequiredView(source, R.id.date_of_appoinment, "field 'dateET' and method 'dateClick'");
        target.dateET = Utils.castView(view, R.id.date_of_appoinment, "field 'dateET'", EditText.class);
        dateView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap opens a single
        // picker.
        dateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dateClick();
            }
        });
        // Same pattern for the time field: one lookup feeds both timeET and the timeClick
        // listener.
        view = Utils.findRequiredView(source, R.id.time, "field 'timeET' and method 'timeClick'");
        target.timeET = Utils.castView(view, R.id.time, "field 'timeET'", EditText.class);
        timeView = view;
        timeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.timeClick();
            }
        });
    }

    @Override
    public void unbind() {
        BookAppointment target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userNameET = null;
        target.emailET = null;
        target.phoneNumber = null;
        target.commentsET = null;
        target.dateET = null;
        target.timeET = null;

        // Removing the listeners stops the views from calling into the fragment once the bindings
        // are cleared.
        dateView.setOnClickListener(null);
        dateView = null;

        timeView.setOnClickListener(null);
        timeView = null;
    }
}
