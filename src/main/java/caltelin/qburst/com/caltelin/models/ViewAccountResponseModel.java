/*
 * Binds the account view response on its own rather than through BaseResponseModel, holding
 * success, error_message, message and a data object bound to ViewAccountDetails.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewAccountResponseModel {

    @SerializedName("success")
    @Expose
    private String success;

    @SerializedName("error_message")
    @Expose
    private String errorMessage;

    @SerializedName("data")
    @Expose
    private ViewAccountDetails data;

    @SerializedName("message")
    @Expose
    private String message;

    public ViewAccountResponseModel() {
    }

    public ViewAccountDetails getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * success is a string, so callers compare text rather than a boolean.
     */
    public String getSuccess() {
        return success;
    }
}
