/*
 * Background image payload: a type string and a nested image object, of which only the image
 * object has an accessor.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class BackgroundImageData {

    @SerializedName("background_image_type")
    private String backgroundImageType;

    @SerializedName("background_images")
    private BackgroundImages backgroundImages;

    public BackgroundImages getBackgroundImages() {
        return backgroundImages;
    }
}
