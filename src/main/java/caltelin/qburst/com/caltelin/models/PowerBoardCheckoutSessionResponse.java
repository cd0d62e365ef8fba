/*
 * Adds a checkout-session payload to BaseResponseModel: a cart id, gateway base URL and id, a
 * widget URL, and a public and a secret key, each read through a getter.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class PowerBoardCheckoutSessionResponse extends BaseResponseModel {

    private PowerBoardResponseData data;

    public class PowerBoardResponseData{
        @SerializedName("cart_id")
        private String cartId;

        @SerializedName("gatewayBaseUrl")
        private String gatewayBaseUrl;

        @SerializedName("gatewayId")
        private String gatewayId;

        /**
         * Filled from the "widgetUrl" key and returned by getHtmlUrl.
         */
        @SerializedName("widgetUrl")
        private String htmlUrl;

        @SerializedName("publicKey")
        private String publicKey;

        @SerializedName("secretKey")
        private String secretKey;

        public String getCartId() {
            return cartId;
        }

        public String getGatewayBaseUrl() {
            return gatewayBaseUrl;
        }

        public String getGatewayId() {
            return gatewayId;
        }

        public String getHtmlUrl() {
            return htmlUrl;
        }

        public String getPublicKey() {
            return publicKey;
        }

        public String getSecretKey() {
            return secretKey;
        }
    }

    public PowerBoardResponseData getData() {
        return data;
    }
}
