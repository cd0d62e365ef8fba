package caltelin.qburst.com.caltelin.models;

import java.util.List;

import y4.c_2;

public class SingleBrandDetail {
    @c_2("brand_id")
    private String brandID;

    @c_2("brand_name")
    private String brandName;

    @c_2("brand_heading")
    private String brandHeading;

    @c_2("image_url")
    private String imageUrl;

    /**
     * Reuses OfferDetailResponseModel.ImageData for the image entries.
     */
    @c_2("brand_images")
    private List<OfferDetailResponseModel.ImageData> brandImages;

    @c_2("brand_size_ratio")
    private String brandRatio;

    private String content;

    private List<LocationModel> locations;

    private String thumbnail;

    /**
     * brandID, brandName, locations and thumbnail have no getters. The getters return stored
     * references, including the brandImages list itself.
     */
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
