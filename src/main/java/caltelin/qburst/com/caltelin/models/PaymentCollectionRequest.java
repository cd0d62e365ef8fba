/*
 * Built field by field through setters and serialised by Gson under the snake_case keys given. No
 * setter checks or changes its value. The body carries two separate country values:
 * countryNameCode under country_name_code and countryCode under country_code.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

/**
 * Asks for an instalment to be collected from the customer. Date and time are sent as entered.
 */
public class PaymentCollectionRequest {

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("scheme_id")
    private String schemeId;

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("mobile_number")
    private String mobileNumber;

    @SerializedName("date")
    private String date;

    @SerializedName("time")
    private String time;

    /**
     * An unset field stays null, and Gson's default settings omit it, so a session token that is
     * never set drops the key.
     */
    @SerializedName("session_token")
    private String sessionToken;

    @SerializedName("country_name_code")
    private String countryNameCode;

    /**
     * Kept apart from countryNameCode. Setting one never fills the other, so a caller that needs
     * both keys must call both setters.
     */
    @SerializedName("country_code")
    private String countryCode;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryNameCode(String countryNameCode) {
        this.countryNameCode = countryNameCode;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
