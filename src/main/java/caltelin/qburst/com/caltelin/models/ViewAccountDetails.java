/*
 * Binds an account profile. Most values are strings, but AgeBracket, Festival, Gender,
 * marital_status and Occupation are nested objects, and CountryDetails and IdentityCountry bind to
 * GetNationalityListData. Many keys match those of UpdateProfileRequestModel, which takes plain
 * strings for several of them. A nested value read here therefore has to be turned into a string
 * before it can be sent back. Several getters return the same field under different names.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewAccountDetails {

    /**
     * Address1 is returned by both getAddress1 and getAddress.
     */
    @SerializedName("Address1")
    @Expose
    private String address1;

    /**
     * AgeBracket is typed as an object. If the JSON carries a plain string here, Gson throws
     * JsonSyntaxException instead of binding it.
     */
    @SerializedName("AgeBracket")
    @Expose
    private AgeBracket ageBracket;

    @SerializedName("BirthDate")
    @Expose
    private String birthDate;

    @SerializedName("City")
    @Expose
    private String city;

    @SerializedName("customer_id")
    @Expose
    private String customerId;

    @SerializedName("Email")
    @Expose
    private String email;

    @SerializedName("Festival")
    @Expose
    private Festival festival;

    @SerializedName("FirstName")
    @Expose
    private String firstName;

    @SerializedName("Gender")
    @Expose
    private Gender gender;

    /**
     * The field iSDCode binds the key ISDCode and is read through getISDCode.
     */
    @SerializedName("ISDCode")
    @Expose
    private String iSDCode;

    @SerializedName("LastName")
    @Expose
    private String lastName;

    @SerializedName("marital_status")
    @Expose
    private MaritalStatus maritalStatus;

    @SerializedName("MarriageDate")
    @Expose
    private String marriageDate;

    @SerializedName("MiddleName")
    @Expose
    private String middleName;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    /**
     * nationality is returned by getNationality, getCountry, getNationalityName and
     * getNationalityCode, so all four give the same string.
     */
    @SerializedName("Nationality")
    @Expose
    private String nationality;

    @SerializedName("Occupation")
    @Expose
    private Occupation occupation;

    @SerializedName("OriginCountry")
    @Expose
    private String originCountry;

    @SerializedName("OriginState")
    @Expose
    private String originState;

    @SerializedName("relationship")
    @Expose
    private String relationship;

    @SerializedName("ResidenceCountry")
    @Expose
    private String residenceCountry;

    @SerializedName("ResidenceState")
    @Expose
    private String residenceState;

    /**
     * Reads "Salutation" with a capital S. Gson keys are case sensitive, and
     * UpdateProfileRequestModel writes "salutation".
     */
    @SerializedName("Salutation")
    @Expose
    private String salutation;

    @SerializedName("State")
    @Expose
    private String state;

    @SerializedName("ZipCode")
    @Expose
    private String zipCode;

    /**
     * CountryDetails and IdentityCountry both bind to GetNationalityListData. Each is null when
     * its key is absent or JSON null.
     */
    @SerializedName("CountryDetails")
    @Expose
    private GetNationalityListData countryDetails;

    @SerializedName("IdentityCountry")
    @Expose
    private GetNationalityListData identityCountry;

    @SerializedName("GovtIdNumber")
    @Expose
    private String govtIdNumber;

    /**
     * The alternate email is kept separate from Email.
     */
    @SerializedName("EmailAlt")
    @Expose
    private String emailAlt;

    /**
     * Gson can call this no-arg constructor; every field starts null.
     */
    public ViewAccountDetails() {
    }

    public String getAddress1() {
        return address1;
    }

    public AgeBracket getAgeBracket() {
        return ageBracket;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCity() {
        return city;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEmail() {
        return email;
    }

    public Festival getFestival() {
        return festival;
    }

    public String getFirstName() {
        return firstName;
    }

    public Gender getGender() {
        return gender;
    }

    public String getISDCode() {
        return iSDCode;
    }

    public String getLastName() {
        return lastName;
    }

    public MaritalStatus getMaritalStatus() {
        return maritalStatus;
    }

    public String getMarriageDate() {
        return marriageDate;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNationality() {
        return nationality;
    }

    public Occupation getOccupation() {
        return occupation;
    }

    public String getOriginCountry() {
        return originCountry;
    }

    public String getOriginState() {
        return originState;
    }

    public String getResidenceCountry() {
        return residenceCountry;
    }

    public String getResidenceState() {
        return residenceState;
    }

    public String getSalutation() {
        return salutation;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getAddress() {
        return address1;
    }

    public String getCountry() {
        return nationality;
    }

    public String getNationalityName() {
        return nationality;
    }

    public String getNationalityCode() {
        return nationality;
    }

    public GetNationalityListData getCountryDetails() {
        return countryDetails;
    }

    public GetNationalityListData getIdentityCountry() {
        return identityCountry;
    }

    public String getGovtIdNumber() {
        return govtIdNumber;
    }

    public String getEmailAlt() {
        return emailAlt;
    }
}
