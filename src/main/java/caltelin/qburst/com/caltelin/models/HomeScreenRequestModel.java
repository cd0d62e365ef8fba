/*
 * Request body for the home screen, built from latitude and longitude and then given either
 * numeric country, state and city ids or a GPS flag.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class HomeScreenRequestModel {

    @SerializedName("country_id")
    private int country;

    @SerializedName("state_id")
    private int state;

    @SerializedName("city_id")
    private int city;

    private String longitude;

    private String latitude;

    @SerializedName("is_gps_request")
    private boolean isGPSRequest;

    public HomeScreenRequestModel(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        isGPSRequest = false;
    }

    public void setGPSRequest(boolean gpsRequest) {
        isGPSRequest = gpsRequest;
    }

    /**
     * Setting ids always clears the GPS flag, so setGPSRequest(true) must be called after this to
     * send a GPS request.
     */
    public void setLocation(int country, int state, int city) {
        this.country = country;
        this.state = state;
        this.city = city;
        this.isGPSRequest = false;
    }
}
