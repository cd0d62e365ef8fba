/*
 * Wraps a partner lookup reply: a status string, an optional PartnerDetails payload under "data",
 * and error and plain message texts, all read-only.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartnerNetworkDetailResponse {

    @SerializedName("success")
    @Expose
    private String success;

    @SerializedName("data")
    @Expose
    private PartnerDetails data;

    @SerializedName("error_message")
    @Expose
    private String errorMessage;

    @SerializedName("message")
    @Expose
    private String message;

    public PartnerDetails getPartnerDetails() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns the raw "success" text, not a boolean, so any check on it is a string comparison.
     */
    public String getStatus() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
