/*
 * Holds one customer's details as Gson fills them from the JSON keys named in the SerializedName
 * annotations. There are no setters, so values come only from deserialization. Government ID type,
 * nationality and both states are nested objects mapped into their own types.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class AdvanceCustomerDetailsData {

    @SerializedName("first_name")
    private String customerFirstName;
    @SerializedName("last_name")
    private String customerLastName;
    /**
     * Dates such as dob and the anniversary are kept as raw strings, with no parsing here.
     */
    @SerializedName("dob")
    private String dob;
    @SerializedName("email")
    private String email;
    @SerializedName("festival")
    private String festival;
    @SerializedName("govt_id_number")
    private String govtIdNumber;
    @SerializedName("govt_id_type")
    private AdvanceCustomerGovtIdType govtIdType;
    @SerializedName("nationality")
    private AdvanceCustomerNationality nationality;
    /**
     * The JSON key state lands in NationalityState, read back through getNationalityState.
     */
    @SerializedName("state")
    private AdvanceCustomerState NationalityState;
    /**
     * nationality and origin_country share the AdvanceCustomerNationality type, and state and
     * origin_state share AdvanceCustomerState.
     */
    @SerializedName("origin_country")
    private AdvanceCustomerNationality originCountry;
    @SerializedName("origin_state")
    private AdvanceCustomerState originState;
    @SerializedName("relationship")
    private String relationShipWithCustomer;
    @SerializedName("salutation")
    private String salutation;
    /**
     * address, origin_country_name and mobile are filled by Gson but have no getter in this class.
     */
    @SerializedName("address")
    private String address;
    @SerializedName("origin_country_name")
    private String originCountryName;
    /**
     * Gson matches this key exactly as written; a response without this exact key leaves
     * weddingAnniversary null.
     */
    @SerializedName("wedding_aaniversary")
    private String weddingAnniversary;
    @SerializedName("mobile")
    private String mobile;

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public String getCustomerLastName() {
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

    public String getRelationShipWithCustomer() {
        return relationShipWithCustomer;
    }

    public String getSalutation() {
        return salutation;
    }

    public String getWeddingAnniversary() {
        return weddingAnniversary;
    }
}
