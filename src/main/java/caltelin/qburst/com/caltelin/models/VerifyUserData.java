package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

/**
 * Carries only country_name_code, so other keys in the data object are ignored.
 */
public class VerifyUserData {
    @SerializedName("country_name_code")
    private String countryNameCode;

    public String getCountryNameCode() {
        return countryNameCode;
    }

}
