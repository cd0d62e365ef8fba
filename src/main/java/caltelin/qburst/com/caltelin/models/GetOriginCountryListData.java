/*
 * One origin country from JSON with a code, a name and a flag for whether states are available;
 * getName repeats getCountryName, and a missing states_available key leaves the flag false.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class GetOriginCountryListData {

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
}
