/*
 * Exposes the login id, client key, cart id and environment from a nested data object of a
 * credentials response.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class AuthNetCredentialsResponseModel extends BaseResponseModel {

    AuthNetCredentials data;
    class AuthNetCredentials {

        @SerializedName("login_id")
        String loginID;

        @SerializedName("client_key")
        String clientKey;

        @SerializedName("cart_id")
        String cartId;

        /**
         * Without an annotation, this maps to the JSON key "env" under Gson's default naming.
         */
        String env;
    }

    /**
     * Every getter reads through data, so each one throws NullPointerException when the response
     * carried no data object.
     */
    public String getLoginID() {
        return data.loginID;
    }

    public String getClientKey() {
        return data.clientKey;
    }

    public String getCartId() {
        return data.cartId;
    }

    public String getEnv() {
        return data.env;
    }
}
