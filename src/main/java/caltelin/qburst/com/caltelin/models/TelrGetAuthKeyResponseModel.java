/*
 * Binds a response that extends BaseResponseModel with a data object under the key "data". The
 * nested Data holds the cart id, store id, authorization key and environment string for a payment
 * call.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class TelrGetAuthKeyResponseModel extends BaseResponseModel {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("cart_id")
        private String cartId;

        @SerializedName("telr_store_id")
        private String storeID;

        @SerializedName("telr_authorization_key")
        private String key;

        @SerializedName("env")
        private String environment;


        public String getCartId() {
            return cartId;
        }

        public String getEnvironment() {
            return environment;
        }

        /**
         * Returns the value read from telr_authorization_key.
         */
        public String getAuthKey() {
            return key;
        }

        public String getStoreId() {
            return storeID;
        }
    }
}
