/*
 * One nationality entry read from JSON: country code, country name and whether states exist for
 * it. Several getters are aliases: getName, getNationalityName and getCountryName all return the
 * name, getNationalityCode returns the code, and hasStates returns the same flag as
 * isStatesAvailable.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class GetNationalityListData {

    @SerializedName("country_code")
    private String countryNameCode;

    @SerializedName("country")
    private String countryName;

    @SerializedName("states_available")
    private boolean statesAvailable;


    public String getCountryNameCode() {
        return countryNameCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public boolean isStatesAvailable() {
        return statesAvailable;
    }

    public String getName() {
        return countryName;
    }

    public String getNationalityName() {
        return countryName;
    }

    public String getNationalityCode() {
        return countryNameCode;
    }

    public boolean hasStates() {
        return statesAvailable;
    }
}
