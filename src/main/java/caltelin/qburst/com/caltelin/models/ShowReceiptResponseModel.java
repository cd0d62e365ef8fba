package caltelin.qburst.com.caltelin.models;

import y4.c_2;

public class ShowReceiptResponseModel extends BaseResponseModel {
    /**
     * Declared directly on this class, not inside a nested data class like most responses here.
     */
    @c_2("receipt_url")
    private String receiptUrl;

    public String getReceiptUrl() {
        return receiptUrl;
    }
}
