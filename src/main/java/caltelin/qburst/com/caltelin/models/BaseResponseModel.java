/*
 * Common base for server replies: Gson fills the success flag and an optional error message, and
 * subclasses add their own data field.
 */
package caltelin.qburst.com.caltelin.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BaseResponseModel implements Serializable {

    @SerializedName("error_message")
    private String errorMessage;

    @SerializedName("success")
    private boolean status;


    /**
     * Falls back to a fixed generic message when errorMessage is null or empty, so callers never
     * get null or empty text here.
     */
    public String getErrorMessageOrDefault() {
        if (errorMessage == null || errorMessage.equals("")) {
            return "Sorry, an unexpected error occurred. Please try again later";
        }
        return errorMessage;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * The message as received; null or empty when the reply carries none.
     */
    public String getErrorMessage() {
        return errorMessage;
    }
}
