/*
 * Customer profile parsed from a reply and read through getters only. CreateCustomerRequestModel
 * sends these values as strings, but here state, origin state, nationality, origin country and
 * government id type arrive as nested objects.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class CustomerDetailsData {

    @SerializedName("first_name")
    private String customerFirstName;

    /**
     * Key state holds the nationality's state object, which getNationalityState returns.
     */
    @SerializedName("state")
    private AdvanceCustomerState NationalityState;

    @SerializedName("last_name")
    private String customerLastName;

    @SerializedName("email")
    private String email;

    /**
     * Dates stay as the server's text.
     */
    @SerializedName("dob")
    private String dob;

    /**
     * Key spelled wedding_aaniversary; Gson matches it exactly, so correcting the spelling here
     * would leave the field null.
     */
    @SerializedName("wedding_aaniversary")
    private String weddingAnniversary;

    @SerializedName("festival")
    private String festival;

    /**
     * Returned by getRelationship.
     */
    @SerializedName("relationship")
    private String relationShipWithCustomer;

    /**
     * Nested object rather than the plain string CreateCustomerRequestModel sends for
     * govt_id_type.
     */
    @SerializedName("govt_id_type")
    private AdvanceCustomerGovtIdType govtIdType;

    @SerializedName("govt_id_number")
    private String govtIdNumber;

    /**
     * nationality and origin_country share the AdvanceCustomerNationality type, and state and
     * origin_state share AdvanceCustomerState.
     */
    @SerializedName("nationality")
    private AdvanceCustomerNationality nationality;

    @SerializedName("salutation")
    private String salutation;

    @SerializedName("origin_country_name")
    private String originCountryName;

    /**
     * Object form of the origin country; the name comes as a separate string from
     * origin_country_name above.
     */
    @SerializedName("origin_country")
    private AdvanceCustomerNationality originCountry;

    @SerializedName("origin_state")
    private AdvanceCustomerState originState;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("address")
    private String address;

    @SerializedName("id")
    private String id;

    public String getAddress() {
        return address;
    }

    public String getFirstName() {
        return customerFirstName;
    }

    public String getLastName() {
        return customerLastName;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getFestival() {
        return festival;
    }

    public String getGovtIdNumber() {
        return govtIdNumber;
    }

    public AdvanceCustomerGovtIdType getGovtIdType() {
        return govtIdType;
    }

    public AdvanceCustomerNationality getNationality() {
        return nationality;
    }

    public AdvanceCustomerState getNationalityState() {
        return NationalityState;
    }

    public AdvanceCustomerNationality getOriginCountry() {
        return originCountry;
    }

    public AdvanceCustomerState getOriginState() {
        return originState;
    }

    public String getRelationship() {
        return relationShipWithCustomer;
    }

    public String getSalutation() {
        return salutation;
    }

    public String getWeddingAnniversary() {
        return weddingAnniversary;
    }

    public String getId() {
        return id;
    }
}
