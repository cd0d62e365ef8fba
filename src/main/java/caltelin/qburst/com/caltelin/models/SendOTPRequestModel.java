/*
 * Three constructors fill different subsets of the fields. Under Gson's defaults, a field a
 * constructor skips stays null and is left out. The first constructor sends a country value under
 * country. The second uses country_code and store_location instead. The third adds
 * country_name_code as well.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for sending an OTP. The type tells the purpose: "login", "link", "new", "edit" or
 * "register".
 */
public class SendOTPRequestModel {

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("email")
    private String email;

    @SerializedName("type")
    private String type;

    @SerializedName("country")
    private String country;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("store_location")
    private String storeLocation;

    @SerializedName("country_name_code")
    private String countryNameCode;

    public SendOTPRequestModel(String customerId, String mobile, String email, String type, String country) {
        this.customerId = customerId;
        this.mobile = mobile;
        this.email = email;
        this.type = type;
        this.country = country;
    }

    /**
     * Never sets country. It takes countryCode fifth and storeLocation sixth.
     */
    public SendOTPRequestModel(String customerId, String mobile, String email, String type,
                               String countryCode, String storeLocation) {
        this.customerId = customerId;
        this.mobile = mobile;
        this.email = email;
        this.type = type;
        this.countryCode = countryCode;
        this.storeLocation = storeLocation;
    }

    /**
     * The argument order differs from the other constructors: storeLocation second, countryCode
     * fifth, type sixth. All seven arguments are Strings, so swapping two still compiles but sends
     * the wrong values under the wrong keys.
     */
    public SendOTPRequestModel(String customerId, String storeLocation, String mobile, String email,
                               String countryCode, String type, String countryNameCode) {
        this.customerId = customerId;
        this.storeLocation = storeLocation;
        this.mobile = mobile;
        this.email = email;
        this.countryCode = countryCode;
        this.type = type;
        this.countryNameCode = countryNameCode;
    }
}
