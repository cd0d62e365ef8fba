/*
 * Brand image entry parsed by Gson; Lombok's Getter generates accessors for url, brandId and
 * brandName.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;
import lombok.Getter;

@Getter
public class BrandImageData {

    private String url;
    @SerializedName("brand_id")
    private int brandId;
    @SerializedName("brand_name")
    private String brandName;

    @Override
    public String toString() {
        // brandId is left out of this string form.
        return "BrandImageData [url = " + url + ", brand_name = " + brandName + "]";
    }
}
