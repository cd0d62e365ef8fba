/*
 * Describes one brand with an id, name, heading, image URL, a list of image entries that reuses
 * OfferDetailResponseModel.ImageData, a size ratio string, content, locations and a thumbnail.
 * Getters expose the heading, images, ratio, content and image URL.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SingleBrandDetail {
    @SerializedName("brand_id")
    private String brandID;

    @SerializedName("brand_name")
    private String brandName;

    @SerializedName("brand_heading")
    private String brandHeading;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("brand_images")
    private List<OfferDetailResponseModel.ImageData> brandImages;

    /**
     * The ratio is kept as the raw string from brand_size_ratio, so callers parse it if they need
     * a number.
     */
    @SerializedName("brand_size_ratio")
    private String brandRatio;

    private String content;

    private List<LocationModel> locations;

    private String thumbnail;

    public String getBrandHeading() {
        return brandHeading;
    }

    public List<OfferDetailResponseModel.ImageData> getBrandImages() {
        return brandImages;
    }

    public String getBrandRatio() {
        return brandRatio;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
