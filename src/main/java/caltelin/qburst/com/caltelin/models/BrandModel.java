package caltelin.qburst.com.caltelin.models;

import java.util.List;

import json.FieldName;

/**
 * Filled by deserialization; getBrandDetails returns the stored list itself.
 */
public class BrandModel {
    @FieldName("brand_details")
    List<BrandDetailsModel> brandDetails;
    @FieldName("position")
    int position;

    public List<BrandDetailsModel> getBrandDetails() {
        return brandDetails;
    }

    public int getPosition() {
        return position;
    }
}
