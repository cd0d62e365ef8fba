package caltelin.qburst.com.caltelin.models;

import java.util.List;

import json.FieldName;

public class GiftVouchersResponseModel extends BaseResponseModel {

    private List<GiftVouchersData> data;

    public List<GiftVouchersData> getData() {
        return data;
    }

    public class GiftVouchersData {

        /**
         * expiryDate has no getter.
         */
        @FieldName("expiry_date") private String expiryDate;
        @FieldName("image_url") private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
