/*
 * Envelope for the create-appointment call: a success value, error_message text and the
 * CreateAppointmentResponse payload.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateAppointmentResponseModel {

    /**
     * Kept as a String, so the server's value is passed through without conversion to a boolean.
     */
    @Expose
    @SerializedName("success")
    private String success;

    @Expose
    @SerializedName("error_message")
    private String errorMessage;

    @Expose
    @SerializedName("data")
    private CreateAppointmentResponse data;

    public CreateAppointmentResponse getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSuccess() {
        return success;
    }

    /**
     * Returns the same value as getErrorMessage.
     */
    public String getMessage() {
        return errorMessage;
    }
}
