/*
 * Customer record sent to the server. It is built either field by field through setters or in one
 * step through the long constructor, which merges store and purchase data from an
 * AdvanceManageData with the form values. Gson writes each field under the key named on it,
 * several of which differ from the setter names, and under its defaults null fields are left out.
 * A few getters return values back, including the joined name.
 */
package caltelin.qburst.com.caltelin.models;

import app.image.AppHelper;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateCustomerRequestModel {

    /**
     * Leaves every field null for setter-based building.
     */
    public CreateCustomerRequestModel() {
    }

    @SerializedName("email")
    private String email;

    @SerializedName("salutation")
    private String salutation;

    @SerializedName("first_name")
    private String fistname;

    @SerializedName("last_name")
    private String lastname;

    @SerializedName("dob")
    private String dob;

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("relationship")
    private String relationShip;

    @SerializedName("govt_id_type")
    private String govtIdType;

    @SerializedName("govt_id_number")
    private String govtIdNumber;

    @SerializedName("location")
    private String location;

    @SerializedName("anniversary_date")
    private String anniversaryDate;

    /**
     * Key state, set by setNationalityState or by the constructor's State argument.
     */
    @SerializedName("state")
    private String state;

    @SerializedName("link_id")
    private String linkId;

    @SerializedName("mobile")
    private String mobile;

    /**
     * Capitalized key BranchCode, filled by setStoreCode or from AdvanceManageData.getStoreId.
     */
    @SerializedName("BranchCode")
    private String branchCode;

    /**
     * Key country. setResidenceCountryCode fills it, while the constructor copies the purchase
     * country code into both this field and countryNameCode.
     */
    @SerializedName("country")
    private String country;

    @SerializedName("country_name_code")
    private String countryNameCode;

    /**
     * Joined display name sent as short_name. setFullName sets it directly, the constructor builds
     * it from the first and last name, and getCustomerName returns it.
     */
    @SerializedName("short_name")
    private String short_name;

    /**
     * Country code of the mobile number, sent under country_code and kept separate from the
     * country key above.
     */
    @SerializedName("country_code")
    private String mobileNumberCountryCode;

    @SerializedName("mgd_customer_id")
    private String mgdCustomerId;

    @SerializedName("PurchaseStateId")
    private String purchaseStateId;

    @SerializedName("nationality")
    private String nationality;

    @SerializedName("origin_country")
    private String originCountryCode;

    @SerializedName("origin_state")
    private String originState;

    @SerializedName("address")
    private String address;

    @SerializedName("session_token")
    private String sessionToken;

    @SerializedName("festival")
    private String festival;

    /**
     * id, scheme_code, installment_amount, scheme_duration and govt_id_card_list have setters only
     * and are never set by the constructor.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("scheme_code")
    private String schemeCode;

    @SerializedName("installment_amount")
    private String installmentAmount;

    @SerializedName("scheme_duration")
    private String schemeDuration;

    @SerializedName("govt_id_card_list")
    private List<GetGovtIdCardTypesData> govtIdCardList;

    public void setOriginCountry(String originCountryCode) {
        this.originCountryCode = originCountryCode;
    }

    public void setOriginState(String originState) {
        this.originState = originState;
    }

    public void setPurchaseStateId(String purchaseStateId) {
        this.purchaseStateId = purchaseStateId;
    }

    public void setRelation(String relationShip) {
        this.relationShip = relationShip;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /**
     * Overwrites the joined name on its own. setFirstName and setLastName do not refresh it, so
     * call this after them to keep short_name in step.
     */
    public void setFullName(String short_name) {
        this.short_name = short_name;
    }

    public void setNationalityState(String state) {
        this.state = state;
    }

    public String getDob() {
        return dob;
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

    public String getMobile() {
        return mobile;
    }

    public String getCustomerName() {
        return short_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setWeddingAnniversary(String anniversaryDate) {
        this.anniversaryDate = anniversaryDate;
    }

    public void setStoreCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setResidenceCountryCode(String country) {
        this.country = country;
    }

    public void setCountryNameCode(String countryNameCode) {
        this.countryNameCode = countryNameCode;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDateOfBirth(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public void setFirstName(String fistname) {
        this.fistname = fistname;
    }

    public void setGovtIdNumber(String govtIdNumber) {
        this.govtIdNumber = govtIdNumber;
    }

    public void setGovtIdType(String govtIdType) {
        this.govtIdType = govtIdType;
    }

    public void setLastName(String lastname) {
        this.lastname = lastname;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMgdCustomerId(String mgdCustomerId) {
        this.mgdCustomerId = mgdCustomerId;
    }

    public void setMobileNumber(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Fills country_code, not country.
     */
    public void setMobileCountryCode(String mobileNumberCountryCode) {
        this.mobileNumberCountryCode = mobileNumberCountryCode;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * Builds the whole record in one call. Store and purchase values come from advancemanageData
     * when it is non-null, then the personal arguments are copied in, then the joined name is
     * built, and finally the address is applied by the isCustomerAddressAdd rule.
     */
    public CreateCustomerRequestModel(
            AdvanceManageData advancemanageData,
            String anniversayDate,
            String customerId,
            String dob,
            String email,
            String govtIdType,
            String govtIdNumber,
            String festival,
            String fistName,
            String lastName,
            String nationality,
            String originCountryCode,
            String originState,
            String releationship,
            String salutation,
            String sessionToken,
            String State,
            String address,
            Boolean isCustomerAddressAdd
    ) {

        // When advancemanageData is null, branchCode, country, countryNameCode, linkId, location,
        // mgdCustomerId, mobile, purchaseStateId and mobileNumberCountryCode stay null and drop
        // out of default Gson output.
        if(advancemanageData != null) {

            this.anniversaryDate = AppHelper.reorderDateParts(anniversayDate, advancemanageData.getPurchaseCountryCode());
            this.branchCode = advancemanageData.getStoreId();
            // country and countryNameCode both receive the purchase country code.
            this.country = advancemanageData.getPurchaseCountryCode();
            this.countryNameCode = advancemanageData.getPurchaseCountryCode();
            this.dob = AppHelper.reorderDateParts(dob, advancemanageData.getPurchaseCountryCode());
            this.linkId = advancemanageData.getAdvanceLinkId();
            this.location = advancemanageData.getPurchaseCountryName();
            this.mgdCustomerId = advancemanageData.getMgdCustomerId();
            this.mobile = advancemanageData.getMobileNumber();
            this.purchaseStateId = advancemanageData.getPurchaseStateCode();
            this.mobileNumberCountryCode = advancemanageData.getMobileNumberCountryCode();
        }

        // These assignments run after the block, so they apply whether or not advancemanageData
        // was given.
        this.customerId = customerId;
        this.email = email;
        this.festival = festival;

        this.govtIdType = govtIdType;
        this.govtIdNumber = govtIdNumber;

        this.fistname = fistName;
        this.lastname = lastName;

        this.nationality = nationality;
        this.originCountryCode = originCountryCode;
        this.originState = originState;

        this.relationShip = releationship;
        this.salutation = salutation;
        this.sessionToken = sessionToken;
        // String concatenation turns a null part into the text null: Ann and Lee give Ann Lee,
        // while a null last name gives Ann null.
        this.short_name = fistName + " " + lastName;
        this.state = State;
        this.dob = dob;
        this.anniversaryDate = anniversayDate;
        // isCustomerAddressAdd is unboxed here, so a null flag throws NullPointerException. With
        // false, address is stored as given, even when it is null or empty. With true, it is
        // stored only if non-empty, so an empty string leaves the field null and absent from the
        // output.
        if(!isCustomerAddressAdd || (address != null && !address.isEmpty()))
            this.address = address;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSchemeCode(String schemeCode) {
        this.schemeCode = schemeCode;
    }

    public void setInstallmentAmount(String installmentAmount) {
        this.installmentAmount = installmentAmount;
    }

    public void setSchemeDuration(String schemeDuration) {
        this.schemeDuration = schemeDuration;
    }

    /**
     * Keeps the caller's list reference, not a copy.
     */
    public void setGovtIdCardList(List<GetGovtIdCardTypesData> govtIdCardList) {
        this.govtIdCardList = govtIdCardList;
    }
}
