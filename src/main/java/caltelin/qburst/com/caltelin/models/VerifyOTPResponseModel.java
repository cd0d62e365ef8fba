/*
 * Binds a response that extends BaseResponseModel with a data object whose Data class binds
 * country_name_code.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class VerifyOTPResponseModel extends BaseResponseModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("country_name_code")
        private String countryNameCode;

    }
}
