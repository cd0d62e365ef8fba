/*
 * Envelope for the dropdown list call: the option lists under data, an error message and a success
 * value. success is kept as a string, so getStatus returns the raw text rather than a boolean.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliverySlipDropDownListResponse {

    @SerializedName("data")
    @Expose
    private DeliverySlipDropDownList data;
    @SerializedName("error_message")
    @Expose
    private String errorMessage;

    @SerializedName("success")
    @Expose
    private String success;


    public DeliverySlipDropDownList getData() {
        return data;
    }

    public String getMessage() {
        return errorMessage;
    }

    public String getStatus() {
        return success;
    }
}
