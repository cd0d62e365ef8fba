/*
 * Holds a parsed meeting-appointment response: the success flag kept as a string, the meeting
 * data, and an error message.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class AppointmentDetailsMeetingResponse {
    @SerializedName("success")
    private String success;

    @SerializedName("data")
    private AppointmentDetailsMeetingData data;

    @SerializedName("error_message")
    private String error_message;

    /**
     * Returns the raw "success" string as parsed, with no conversion to a boolean.
     */
    public String getStatus() {
        return success;
    }

    public AppointmentDetailsMeetingData getData() {
        return data;
    }

    public String getMessage() {
        return error_message;
    }
}
