package caltelin.qburst.com.caltelin.models;

import json.FieldName;
import lombok.Getter;

/**
 * Lombok generates a getter for each of the three fields.
 */
@Getter
public class BrandImageData {

    private String url;
    @FieldName("brand_id")
    private int brandId;
    @FieldName("brand_name")
    private String brandName;

    @Override
    public String toString() {
        // brandId is left out of this text.
        return "BrandImageData [url = " + url + ", brand_name = " + brandName + "]";
    }
}
