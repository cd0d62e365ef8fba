package caltelin.qburst.com.caltelin.models;

import y4.c_2;

public class PowerBoardCheckoutSessionResponse extends BaseResponseModel {

    /**
     * getData returns null if no data was filled in.
     */
    private PowerBoardResponseData data;

    /**
     * Non-static inner class, so an instance needs an enclosing response.
     */
    public class PowerBoardResponseData{
        @c_2("cart_id")
        private String cartId;

        @c_2("gatewayBaseUrl")
        private String gatewayBaseUrl;

        @c_2("gatewayId")
        private String gatewayId;

        /**
         * The Java field is htmlUrl but its quoted key is widgetUrl; search by the key when
         * tracing server data.
         */
        @c_2("widgetUrl")
        private String htmlUrl;

        @c_2("publicKey")
        private String publicKey;

        @c_2("secretKey")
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
