/*
 * Request body for one order's details. The caller fills the order id, session token, customer id,
 * country name code and mode through setters, and Gson writes each value under its snake_case key.
 * A field never set stays null, and Gson's default settings leave null fields out of the JSON.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class OrderDetailsRequestModel {

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("session_token")
    private String sessionToken;

    @SerializedName("customer_id")
    private String customerId;

    /**
     * Holds the country name code, for example "IN".
     */
    @SerializedName("country_name_code")
    private String countryCode;

    @SerializedName("mode")
    private String mode;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }
}
