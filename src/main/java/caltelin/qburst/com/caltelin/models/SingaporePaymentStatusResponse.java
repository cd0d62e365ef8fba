/*
 * Parses a payment status response: a string success flag, an error message, and a data object
 * whose only readable value is the status string, reached through getData and then getStatus.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingaporePaymentStatusResponse {
    @SerializedName("error_message")
    private String errorMessage;

    @Expose
    private String success;

    @Expose
    private SingaporePaymentStatus data;

    public SingaporePaymentStatus getData() {
        return data;
    }

    public String getSuccess() {
        return success;
    }

    public class SingaporePaymentStatus {
        @Expose
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
