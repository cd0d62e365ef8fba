/*
 * Callback contract for an appointment-booking view, on top of BaseView. It pairs each of five
 * results (locations, appointment types, meeting types, time slots and appointment creation) with
 * a success method that takes that step's response model and an error method that takes a message.
 * Each failure has its own method, so an implementer can report an error for one step, such as
 * time slots, without touching the state of the others.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.AppoinmentLocationResponse;
import caltelin.qburst.com.caltelin.models.AppoinmentTypeResponse;
import caltelin.qburst.com.caltelin.models.CreateAppointmentResponseModel;
import caltelin.qburst.com.caltelin.models.MeetingTypeResponse;
import caltelin.qburst.com.caltelin.models.TimeSlotsResponse;

public interface AppointmentView extends BaseView {
    // Locations
    void onLocationsLoaded(AppoinmentLocationResponse response);
    void showLocationError(String message);

    // Appointment Types
    void onAppointmentTypesLoaded(AppoinmentTypeResponse response);
    void showAppointmentTypeError(String message);

    // Meeting Types
    void onMeetingTypesLoaded(MeetingTypeResponse response);
    void showMeetingTypeError(String message);

    // Time Slots
    void onTimeSlotsLoaded(TimeSlotsResponse response);
    void showTimeSlotError(String message);

    // Create Appointment
    void onAppointmentCreated(CreateAppointmentResponseModel response);
    void showAppointmentError(String message);
}
