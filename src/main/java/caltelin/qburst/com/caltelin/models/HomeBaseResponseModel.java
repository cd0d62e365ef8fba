/*
 * Gson target for the home screen reply: screen content under home_data, plus the resolved
 * location as names and numeric ids and a default flag.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class HomeBaseResponseModel extends BaseResponseModel {

    @SerializedName("home_data")
    private HomeScreenData homeScreenData;
    /**
     * location, lastUpdatedTime, goldRate and rateCode are filled by Gson but have no getter here.
     */
    private String location;
    @SerializedName("last_updated_time")
    private String lastUpdatedTime;
    @SerializedName("gold_rate")
    private String goldRate;
    @SerializedName("gps_location")
    private String gpsLocation;
    @SerializedName("rate_code")
    private String rateCode;
    /**
     * cityId, countryId, stateId and isDefault have no SerializedName, so their JSON keys are the
     * field names; an absent id stays 0 and an absent flag stays false.
     */
    private int cityId;
    private int countryId;
    private int stateId;
    private boolean isDefault;
    private String country;
    private String city;
    private String state;

    public String getCity() {
        return city;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCountry() {
        return country;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getGpsLocation() {
        return gpsLocation;
    }

    public HomeScreenData getHomeScreenData() {
        return homeScreenData;
    }

    public String getState() {
        return state;
    }

    public int getStateId() {
        return stateId;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
