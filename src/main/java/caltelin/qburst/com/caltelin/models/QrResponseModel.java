/*
 * Response wrapper whose data object holds a QR code's image URL, global id, region and customer
 * id, each read from the key named on its field.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class QrResponseModel extends BaseResponseModel {
    private QrData data;

    public QrData getData() {
        return data;
    }

    public class QrData {
        @SerializedName("global_id")
        private String globalId;

        /**
         * This field has no annotation, so it binds to a key spelled exactly "region".
         */
        private String region;

        @SerializedName("qr_image_url")
        private String qrCodeURL;

        @SerializedName("customer_id")
        private String customerId;

        public String getGlobalId() {
            return globalId;
        }

        public String getQrCodeURL() {
            return qrCodeURL;
        }

        public String getRegion() {
            return region;
        }
    }
}
