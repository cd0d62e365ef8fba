/*
 * Wraps one weight collection record. Its getters rename the keys: getDetails returns "data",
 * getStatus returns "success" and getMessage returns "error_message". Each is null when its key is
 * absent.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class WeightCollectionDetailsResponse {
    @SerializedName("data")
    private WeightCollectionDetailsData data;

    @SerializedName("success")
    private String success;

    @SerializedName("error_message")
    private String error_message;

    public WeightCollectionDetailsData getDetails(){
        return data;
    }

    public String getMessage(){
        return error_message;
    }

    public String getStatus(){
        return success;
    }

}
