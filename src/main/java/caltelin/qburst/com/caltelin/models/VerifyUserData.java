package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

/**
 * Carries country_name_code and session_token; other keys in the data object are ignored.
 */
public class VerifyUserData {
    @SerializedName("country_name_code")
    private String countryNameCode;

    @SerializedName("session_token")
    private String token;

    public String getCountryNameCode() {
        return countryNameCode;
    }

    public String getToken() {
        return token;
    }
}
