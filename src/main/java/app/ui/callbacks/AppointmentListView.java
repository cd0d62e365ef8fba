/*
 * Callbacks that receive an AppoinmentListResponse or a string message; hideLoading comes from
 * BaseView.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.AppoinmentListResponse;

/**
 * View for appointment list
 */
public interface AppointmentListView extends BaseView {

    void showAppointments(AppoinmentListResponse appointments);
    void showMessage(String message);
}
