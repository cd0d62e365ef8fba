/*
 * The constructor takes the four values every verification sends: customer id, mobile, OTP and
 * type. Setters then add the e-mail, store location, OS version and platform. Gson writes each
 * value under its snake_case key and, by default, leaves out any that stays null.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class VerifyOTPRequestModel {

    @SerializedName("customer_id")
    private String customerId;

    /**
     * The full number with its "+" and dialling code.
     */
    @SerializedName("mobile")
    private String mobile;

    @SerializedName("otp")
    private String otp;

    @SerializedName("type")
    private String type;

    @SerializedName("store_location")
    private String storeLocation;

    @SerializedName("email")
    private String email;

    /**
     * Sent only when setOsVersion is called, since the constructor leaves it null.
     */
    @SerializedName("os_version")
    private String osVersion;

    @SerializedName("platform")
    private String platform;

    public VerifyOTPRequestModel(String customerId, String mobile, String otp, String type) {
        this.customerId = customerId;
        this.mobile = mobile;
        this.otp = otp;
        this.type = type;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setStoreLocation(String storeLocation) {
        this.storeLocation = storeLocation;
    }
}
