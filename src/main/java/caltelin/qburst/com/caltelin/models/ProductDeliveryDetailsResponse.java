/*
 * Delivery detail reply: a text success status, a ProductDeliveryData payload and an error
 * message.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class ProductDeliveryDetailsResponse {

    @SerializedName("success")
    private String success;

    @SerializedName("data")
    private ProductDeliveryData data;

    @SerializedName("error_message")
    private String error_message;

    public String getStatus() {
        return success;
    }

    public ProductDeliveryData getData() {
        return data;
    }

    /**
     * Returns the "error_message" string typed as Object, so callers must cast it or call
     * toString.
     */
    public Object getMessage() {
        return error_message;
    }

}
