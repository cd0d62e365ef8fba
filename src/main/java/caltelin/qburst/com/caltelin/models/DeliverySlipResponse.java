/*
 * Response for the delivery slip list: getDeliverySlips returns the data array, or null if the key
 * is absent, and getMessage returns the error_message text.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliverySlipResponse {

    @SerializedName("data")
    @Expose
    private List<DeliverySlipData> data;

    @SerializedName("error_message")
    @Expose
    private String errorMessage;

    @SerializedName("success")
    @Expose
    private String success;


    public List<DeliverySlipData> getDeliverySlips() {
        return data;
    }

    public String getMessage() {
        return errorMessage;
    }
}
