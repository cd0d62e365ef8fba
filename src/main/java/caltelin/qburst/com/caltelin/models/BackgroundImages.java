/*
 * Holds two image URLs parsed from the keys image_url and image_url_notch; each getter returns one
 * field unchanged.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class BackgroundImages {
    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("image_url_notch")
    private String imageUrlNotch;

    public String getUrl() {
        return imageUrl;
    }


    public String getBrandName() {
        return imageUrlNotch;
    }
}
