/*
 * Envelope for the metal rate configuration call: a message, an error message, a success value
 * kept as a string, and a data object of type MetalRateConfiguraionRequestModel. getSuccess
 * returns the raw string, so callers compare text rather than test a boolean.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMetalRateConfigurationResponse {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private MetalRateConfiguraionRequestModel data;

    @SerializedName("error_message")
    @Expose
    private String errorMessage;

    @SerializedName("success")
    @Expose
    private String success;


    public MetalRateConfiguraionRequestModel getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSuccess() {
        return success;
    }
}
