package caltelin.qburst.com.caltelin.models;

import y4.c_2;

/**
 * Built only through its setters; any of the three values not set stays null.
 */
public class ProductDeliveryRequestModel {
    @c_2("session_token")
    private String session_token;

    @c_2("customer_id")
    private String customer_id;

    @c_2("appointment_id")
    private String appointment_id;

    public void setAppointmentId(String appointmentId) {
        appointment_id = appointmentId;
    }

    public void setCustomerId(String customerId) {
        customer_id = customerId;
    }

    public void setSessionToken(String sessionToken) {
        session_token = sessionToken;
    }
}
