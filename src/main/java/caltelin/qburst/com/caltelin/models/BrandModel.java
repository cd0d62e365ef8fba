/*
 * Brand entries grouped at one position, filled by Gson from the brand_details and position keys
 * and read through getters.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BrandModel {
    @SerializedName("brand_details")
    List<BrandDetailsModel> brandDetails;
    @SerializedName("position")
    int position;

    public List<BrandDetailsModel> getBrandDetails() {
        return brandDetails;
    }

    public int getPosition() {
        return position;
    }
}
