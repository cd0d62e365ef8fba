/*
 * Reply envelope for delivery-slip creation, with a text success value, error_message and the
 * CreateDeliverySlipData payload; it does not extend BaseResponseModel.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class CreateDeliverySlipResponse {

    @SerializedName("data")
    private CreateDeliverySlipData data;

    @SerializedName("error_message")
    private String error_message;

    @SerializedName("success")
    private String success;

    public CreateDeliverySlipResponse() {
    }

    public CreateDeliverySlipData getData() {
        return data;
    }

    /**
     * Returns error_message, the only message field here.
     */
    public String getMessage() {
        return error_message;
    }

    public String getSuccess() {
        return success;
    }
}
