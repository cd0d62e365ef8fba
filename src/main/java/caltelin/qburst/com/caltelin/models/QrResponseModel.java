package caltelin.qburst.com.caltelin.models;

import y4.c_2;

public class QrResponseModel extends BaseResponseModel {
    private QrData data;

    public QrData getData() {
        return data;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing QrResponseModel. customerId
     * has no getter here.
     */
    public class QrData {
        @c_2("global_id")
        private String globalId;

        private String region;

        @c_2("qr_image_url")
        private String qrCodeURL;

        @c_2("customer_id")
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
