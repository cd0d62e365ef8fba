/*
 * Location record made of a location_id key plus country, state and city strings.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class LocationModel {
    @SerializedName("location_id")
    private String locationId;
    private String country;
    private String state;
    private String city;
}
