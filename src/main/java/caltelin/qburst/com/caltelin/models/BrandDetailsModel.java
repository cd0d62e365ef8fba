package caltelin.qburst.com.caltelin.models;

import json.FieldName;

/**
 * Filled by deserialization; brandId stays 0 when "brand_id" is absent.
 */
public class BrandDetailsModel {
    @FieldName("brand_id")
    int brandId;
    @FieldName("image_url")
    String imageUrl;
    @FieldName("text")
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
