/*
 * Response exposing the receipt URL read from the top-level receipt_url key.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class ShowReceiptResponseModel extends BaseResponseModel {
    @SerializedName("receipt_url")
    private String receiptUrl;

    public String getReceiptUrl() {
        return receiptUrl;
    }
}
