/*
 * Category list reply with a text success flag, a list of ProductCategoryData and an error
 * message; only data and success have getters.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductCategoryResponse {

    @SerializedName("success")
    private String success;

    @SerializedName("data")

    private List<ProductCategoryData> data;

    @SerializedName("error_message")
    private String error_message;


    public List<ProductCategoryData> getData() {
        return data;
    }

    public String getSuccess() {
        return success;
    }
}
