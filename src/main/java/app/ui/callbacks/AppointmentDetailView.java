/*
 * Callbacks that receive AppointmentDetailsMeetingResponse data or a string message, with
 * hideLoading inherited from BaseView.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.AppointmentDetailsMeetingResponse;

/**
 * View for appointment
 */
public interface AppointmentDetailView extends BaseView {

    void showAppointmentDetails(AppointmentDetailsMeetingResponse appointmentDetails);
    void showMessage(String message);
}
