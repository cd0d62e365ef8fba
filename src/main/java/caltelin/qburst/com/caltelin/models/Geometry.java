/*
 * Geometry part of a place result: location, location type and viewport are read from JSON, and
 * only location has a getter.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class Geometry {

    @SerializedName("location")
    private Location location;

    @SerializedName("location_type")
    private String locationType;

    @SerializedName("viewport")
    private Viewport viewPort;

    public Location getLocation(){
        return location;
    }
}
