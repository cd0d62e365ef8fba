/*
 * Request body carrying only the customer id, which Gson writes as customer_id.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class QrRequestModel {

    @SerializedName("customer_id")
    private String customerId;

    public QrRequestModel(String customerId) {
        this.customerId = customerId;
    }
}
