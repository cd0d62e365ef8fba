/*
 * Holds two corner Locations read from the keys southwest and northeast.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class Viewport {
    @SerializedName("southwest")
    private Location southWest;
    @SerializedName("northeast")
    private Location northEast;
}
