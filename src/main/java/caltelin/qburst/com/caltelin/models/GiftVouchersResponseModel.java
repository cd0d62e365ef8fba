/*
 * Gson target for gift vouchers, each with an expiry date and an image URL parsed from snake_case
 * keys.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GiftVouchersResponseModel extends BaseResponseModel {

    private List<GiftVouchersData> data;

    public List<GiftVouchersData> getData() {
        return data;
    }

    public class GiftVouchersData {

        @SerializedName("expiry_date") private String expiryDate;
        @SerializedName("image_url") private String imageUrl;

        /**
         * Only the image URL has a getter; expiryDate is parsed but not readable through this
         * class.
         */
        public String getImageUrl() {
            return imageUrl;
        }
    }
}
