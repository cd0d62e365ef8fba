/*
 * Builds the registration request sent with an OTP. Setters fill the profile, the password and the
 * otp, and Gson writes them under the annotated keys. Four getters read back the country, country
 * code, email and phone.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class VerifyRegOTPRequest {
    /**
     * The password and otp are held as plain strings and written as given into the JSON body.
     */
    @SerializedName("password")
    private String password;

    @SerializedName("phone_number")
    private String phoneNumber;

    /**
     * genderTitle is sent under the key "prefix"; setGenderTitle fills it.
     */
    @SerializedName("prefix")
    private String genderTitle;

    @SerializedName("email_address")
    private String emailAddress;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("country")
    private String country;

    /**
     * The field country_code is separate from country; setCountryCode and getCountryCode read and
     * write only this one.
     */
    @SerializedName("country_code")
    private String country_code;

    /**
     * The date of birth is a string, so its format is whatever the caller supplies.
     */
    @SerializedName("date_of_birth")
    private String dateOfBirth;

    @SerializedName("gender")
    private String gender;

    /**
     * relationStatus is sent as relation_status.
     */
    @SerializedName("relation_status")
    private String relationStatus;

    @SerializedName("source")
    private String source;

    /**
     * locationCode is sent under the key "location".
     */
    @SerializedName("location")
    private String locationCode;

    @SerializedName("otp")
    private String otp;

    public String getCountry(){
        return country;
    }

    public String getCountryCode() {
        return country_code;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setCountry(String country1) {
        this.country = country1;
    }

    public void setCountryCode(String countryCode) {
        this.country_code = countryCode;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGenderTitle(String genderTitle) {
        this.genderTitle = genderTitle;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRelationStatus(String relationStatus) {
        this.relationStatus = relationStatus;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
