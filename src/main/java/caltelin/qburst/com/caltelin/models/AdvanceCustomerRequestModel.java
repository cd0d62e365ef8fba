/*
 * Builds a request body that Gson writes as JSON under the annotated keys. The constructor merges
 * two sources: store, purchase, link and mobile values taken from an AdvanceManageData when one is
 * given, and form values passed in directly. Both dates are rewritten through
 * AppHelper.reorderDateParts with the purchase country code. After construction, only the govt ID
 * fields, link id and mgd customer id can be replaced through setters.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

import app.image.AppHelper;

/**
 * Request model carrying customer details.
 */
public class AdvanceCustomerRequestModel {

    @SerializedName("anniversary_date")
    private String anniversaryDate;
    @SerializedName("BranchCode")
    private String branchCode;
    @SerializedName("country")
    private String country;
    /**
     * The key country_code carries the mobile number's country code; the purchase country code
     * goes under country and country_name_code instead.
     */
    @SerializedName("country_code")
    private String mobileNumberCountryCode;
    @SerializedName("country_name_code")
    private String countryNameCode;
    @SerializedName("customer_id")
    private String customerId;
    @SerializedName("dob")
    private String dob;
    @SerializedName("email")
    private String email;
    @SerializedName("festival")
    private String festival;
    @SerializedName("govt_id_number")
    private String govtIdNumber;
    @SerializedName("govt_id_type")
    private String govtIdType;
    @SerializedName("first_name")
    private String fistname;
    @SerializedName("last_name")
    private String lastname;
    @SerializedName("short_name")
    private String short_name;
    @SerializedName("link_id")
    private String linkId;
    @SerializedName("location")
    private String location;
    @SerializedName("mgd_customer_id")
    private String mgdCustomerId;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("nationality")
    private String nationality;
    @SerializedName("origin_country")
    private String originCountryCode;
    @SerializedName("origin_state")
    private String originState;
    @SerializedName("PurchaseStateId")
    private String purchaseStateId;
    @SerializedName("relationship")
    private String relationShip;
    @SerializedName("salutation")
    private String salutation;
    @SerializedName("session_token")
    private String sessionToken;
    @SerializedName("state")
    private String state;


    /**
     * fis_name and last_name fill the first and last name and are also joined into short_name.
     */
    public AdvanceCustomerRequestModel(AdvanceManageData advanceData, String anniversaryDate,
                                       String customerId, String dob, String email, String govtIdType,
                                       String govtIdNumber, String festival, String fis_name,
                                       String last_name, String nationality, String originCountry,
                                       String originState, String relationShipWithCustomer,
                                       String salutation, String sessionToken, String state) {
        // With a null advanceData, every store, purchase, link and mobile field stays null, and so
        // do anniversaryDate and dob, because the passed dates are stored only inside this branch.
        if (advanceData != null) {
            // The raw date is never stored; only the result of reorderDateParts with the purchase
            // country code is kept, for both this and dob.
            this.anniversaryDate = AppHelper.reorderDateParts(anniversaryDate,
                    advanceData.getPurchaseCountryCode());
            this.branchCode = advanceData.getStoreId();
            this.country = advanceData.getPurchaseCountryCode();
            // country and countryNameCode both take the same purchase country code.
            this.countryNameCode = advanceData.getPurchaseCountryCode();
            this.dob = AppHelper.reorderDateParts(dob, advanceData.getPurchaseCountryCode());
            this.linkId = advanceData.getAdvanceLinkId();
            this.location = advanceData.getMobileNumberLocation();
            this.mgdCustomerId = advanceData.getMgdCustomerId();
            this.mobile = advanceData.getMobileNumber();
            this.purchaseStateId = advanceData.getPurchaseStateCode();
            this.mobileNumberCountryCode = advanceData.getMobileNumberCountryCode();
        }
        // These values are stored whether or not advanceData was given.
        this.customerId = customerId;
        this.email = email;
        this.festival = festival;
        this.govtIdType = govtIdType;
        this.govtIdNumber = govtIdNumber;
        this.fistname = fis_name;
        this.lastname = last_name;
        this.nationality = nationality;
        this.originCountryCode = originCountry;
        this.originState = originState;
        this.relationShip = relationShipWithCustomer;
        this.salutation = salutation;
        this.sessionToken = sessionToken;
        // Joined with one space, and Java string concatenation turns a null part into the text
        // null; for example "Ann" and a null last name give "Ann null".
        this.short_name = fis_name+" "+last_name;
        this.state = state;
    }

    public String getEmail() {
        return email;
    }

    public String getGovtIdNumber() {
        return govtIdNumber;
    }

    public String getGovtIdType() {
        return govtIdType;
    }

    public String getMgdCustomerId() {
        return mgdCustomerId;
    }

    /**
     * Only the govt ID number and type, link id and mgd customer id have setters; every other
     * field is fixed once the constructor returns.
     */
    public void setGovtIdNumber(String govtIdNumber) {
        this.govtIdNumber = govtIdNumber;
    }

    public void setGovtIdType(String govtIdType) {
        this.govtIdType = govtIdType;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }


    public void setMgdCustomerId(String mgdCustomerId) {
        this.mgdCustomerId = mgdCustomerId;
    }
}
