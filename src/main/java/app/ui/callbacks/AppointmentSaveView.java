/*
 * Callback contract for a view that learns whether saving an appointment succeeded, with the
 * response, or failed, with a message.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.CreateAppointmentResponseModel;

public interface AppointmentSaveView extends BaseView {
    void onAppointmentSaved(CreateAppointmentResponseModel response);
    void showAppointmentSaveError(String message);
}
