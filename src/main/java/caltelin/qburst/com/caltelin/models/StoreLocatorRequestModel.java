package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

/**
 * Asks for the stores around a point. The coordinates are sent as the text the caller passes.
 */
public class StoreLocatorRequestModel {

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    public StoreLocatorRequestModel(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
