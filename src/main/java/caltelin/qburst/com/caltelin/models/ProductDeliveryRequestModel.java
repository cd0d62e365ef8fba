/*
 * Request body for a product delivery call: the three setters fill the session token, customer id
 * and appointment id, and each value is written under the snake_case key named on its field.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class ProductDeliveryRequestModel {
    @SerializedName("session_token")
    private String session_token;

    @SerializedName("customer_id")
    private String customer_id;

    @SerializedName("appointment_id")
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
