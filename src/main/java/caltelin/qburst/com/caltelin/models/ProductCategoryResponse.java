package caltelin.qburst.com.caltelin.models;

import java.util.List;

import y4.c_2;

/**
 * success is text, not a boolean; error_message has no getter.
 */
public class ProductCategoryResponse {

    @c_2("success")
    private String success;

    @c_2("data")

    private List<ProductCategoryData> data;

    @c_2("error_message")
    private String error_message;


    /**
     * May be null when no list was filled in.
     */
    public List<ProductCategoryData> getData() {
        return data;
    }

    public String getSuccess() {
        return success;
    }
}
