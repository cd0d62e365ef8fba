/*
 * Builds the request body for verifying a user. Setters fill the profile, location and device
 * fields, and Gson writes them under keys such as phone_no and os_version. Fields that are never
 * set stay null and, with Gson's default settings, are omitted from the JSON.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class VerifyUserRequest {
    @SerializedName("email")
    private String email;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("country")
    private String country;

    @SerializedName("state")
    private String state;

    @SerializedName("city")
    private String city;

    /**
     * The phone number is sent as "phone_no", a different key from the "mobile" and "phone_number"
     * used by the other requests here.
     */
    @SerializedName("phone_no")
    private String phoneNo;

    @SerializedName("salutation")
    private String salutation;

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("location")
    private String location;

    /**
     * os, os_version and type are plain strings that nothing in this class fills; the caller must
     * call setOs, setOsVersion and setType.
     */
    @SerializedName("os")
    private String os;

    @SerializedName("os_version")
    private String osVersion;

    @SerializedName("type")
    private String type;

    public void setCity(String city1) {
        this.city = city1;
    }

    public void setCountry(String country1) {
        this.country = country1;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public void setState(String state1) {
        this.state = state1;
    }

    public void setType(String type) {
        this.type = type;
    }

}
