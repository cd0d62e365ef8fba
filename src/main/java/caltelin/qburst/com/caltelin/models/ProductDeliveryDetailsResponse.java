package caltelin.qburst.com.caltelin.models;

import y4.c_2;

public class ProductDeliveryDetailsResponse {

    @c_2("success")
    private String success;

    @c_2("data")
    private ProductDeliveryData data;

    @c_2("error_message")
    private String error_message;

    public String getSuccess() {
        return success;
    }

    public ProductDeliveryData getData() {
        return data;
    }

    /**
     * Declared to return Object though the field is a String, so callers need a cast or toString
     * to use it as text.
     */
    public Object getErrorMessage() {
        return error_message;
    }

}
