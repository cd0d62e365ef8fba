/*
 * Builds the profile update request body. It is filled only through setters, with no getters, and
 * Gson serializes it. The JSON keys mix PascalCase such as "FirstName" and "Address1" with
 * snake_case such as "customer_id" and "marital_status". Each annotation fixes the key
 * independently of the field name, so fields can be renamed without changing the JSON, but
 * annotation strings must not change. With Gson's default settings, null fields are left out of
 * the output, so any setter that is never called simply drops that key from the request.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class UpdateProfileRequestModel {

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("salutation")
    private String salutation;

    /**
     * The field fistName is written as "FirstName", and setFirstName fills it.
     */
    @SerializedName("FirstName")
    private String fistName;

    @SerializedName("MiddleName")
    private String middleName;

    @SerializedName("LastName")
    private String lastName;


    @SerializedName("Gender")
    private String gender;


    /**
     * Dates are plain strings, so any date format is whatever the caller passes in.
     */
    @SerializedName("BirthDate")
    private String birthDate;

    @SerializedName("AgeBracket")
    private String ageBracket;

    /**
     * One of the few snake_case keys among the PascalCase profile fields.
     */
    @SerializedName("marital_status")
    private String maritalStatus;


    @SerializedName("MarriageDate")
    private String marriageDate;


    @SerializedName("Occupation")
    private String occupation;


    @SerializedName("Festival")
    private String festival;


    @SerializedName("Nationality")
    private String nationality;


    /**
     * Sent as "Address1"; setAddress fills it.
     */
    @SerializedName("Address1")
    private String address;


    @SerializedName("City")
    private String city;


    @SerializedName("State")
    private String state;


    @SerializedName("ZipCode")
    private String zipCode;


    @SerializedName("OriginCountry")
    private String originCountry;


    @SerializedName("OriginState")
    private String originState;


    @SerializedName("ResidenceCountry")
    private String residenceCountry;


    @SerializedName("ResidenceState")
    private String residenceState;

    @SerializedName("Email")
    private String email;

    /**
     * The ISD code is sent separately from the number under "mobile"; the two are not combined
     * here.
     */
    @SerializedName("ISDCode")
    private String ISDCode;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("session_token")
    private String sessionToken;

    /**
     * Agent details go out as agent_code and mobile_no. The field AgentmobileNumber is filled by
     * setAgentMobileNumber, and its key mobile_no is distinct from "mobile".
     */
    @SerializedName("agent_code")
    private String AgentCode;

    @SerializedName("mobile_no")
    private String AgentmobileNumber;

    /**
     * Sent as mgd_customer_id, a separate key from customer_id; setting one does not set the
     * other.
     */
    @SerializedName("mgd_customer_id")
    private String mgdCustomerId;

    /**
     * A lowercase "country" key, separate from OriginCountry and ResidenceCountry.
     */
    @SerializedName("country")
    private String country;

    /**
     * Starts with every field null, so only values given to setters appear in the serialized JSON.
     */
    public UpdateProfileRequestModel() {

    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgeBracket(String ageBracket) {
        this.ageBracket = ageBracket;
    }

    public void setAgentCode(String agentCode) {
        AgentCode = agentCode;
    }

    public void setAgentMobileNumber(String agentMobileNumber) {
        AgentmobileNumber = agentMobileNumber;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public void setFirstName(String fistName) {
        this.fistName = fistName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setISDCode(String ISDCode) {
        this.ISDCode = ISDCode;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMarriageDate(String marriageDate) {
        this.marriageDate = marriageDate;
    }

    public void setMgdCustomerId(String mgdCustomerId) {
        this.mgdCustomerId = mgdCustomerId;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOriginCountry(String originCountry) {
        this.originCountry = originCountry;
    }

    public void setOriginState(String originState) {
        this.originState = originState;
    }

    public void setResidenceCountry(String residenceCountry) {
        this.residenceCountry = residenceCountry;
    }

    public void setResidenceState(String residenceState) {
        this.residenceState = residenceState;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }
}
