/*
 * One brand entry parsed by Gson: its numeric brand_id, an image URL and display text, each read
 * through a getter.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class BrandDetailsModel {
    @SerializedName("brand_id")
    int brandId;
    @SerializedName("image_url")
    String imageUrl;
    @SerializedName("text")
    String text;

    public int getBrandId() {
        return brandId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }
}
