/*
 * Request body for registering a customer in a scheme. It covers the scheme code, type and month
 * count, the installment and total amounts, and the customer's identity, contact and ID document
 * details. It also holds a guardian and relationship, plus a nominee's name, address, email and
 * phone. Every field is a String under the snake_case key its annotation names. The object is
 * built empty and filled through setters, and a few getters read back values such as the country,
 * the customer and the scheme data.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class SchemeRegistrationModel {
    @SerializedName("scheme_code")
    private String schemeCode;

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("no_of_month")
    private String noOfMonth;

    /**
     * Held as text, like total_amount and no_of_month; this class stores each value as given and
     * derives none of them from the others.
     */
    @SerializedName("emi_amount")
    private String emiAmount;

    /**
     * customerId and mgdCustomerId are separate fields with separate keys, so setting one leaves
     * the other unchanged.
     */
    @SerializedName("mgd_customer_id")
    private String mgdCustomerId;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("store_id")
    private String storeId;

    @SerializedName("country")
    private String country;

    @SerializedName("session_token")
    private String sessionToken;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("email")
    private String email;

    @SerializedName("guardian_name")
    private String guardianName;

    /**
     * The field is spelled relationShip, but the annotation binds it to the key "relationship".
     */
    @SerializedName("relationship")
    private String relationShip;

    @SerializedName("registration_date")
    private String registrationDate;

    @SerializedName("scheme_type")
    private String schemeType;

    /**
     * dob and registration_date are plain strings, so their format is whatever the caller passes.
     */
    @SerializedName("dob")
    private String dob;

    /**
     * id_type and id_number have separate setters, so a type can be sent without a number, or a
     * number without a type.
     */
    @SerializedName("id_type")
    private String idType;

    @SerializedName("id_number")
    private String idNumber;

    @SerializedName("total_amount")
    private String totalAmount;

    /**
     * Each of the four nominee fields is set on its own, and none of them requires the others.
     */
    @SerializedName("nominee_name")
    private String nomineeName;

    @SerializedName("nominee_address")
    private String nomineeAddress;

    @SerializedName("nominee_email")
    private String nomineeEmail;

    @SerializedName("nominee_phone")
    private String nomineePhone;

    /**
     * Any field left unset stays null and, with Gson's default settings, is omitted from the
     * request JSON rather than sent as null.
     */
    public void setSchemeType(String schemeType) {
        this.schemeType = schemeType;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCountry() {
        return country;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMgdCustomerId() {
        return mgdCustomerId;
    }

    public String getNomineeName() {
        return nomineeName;
    }

    public String getRelationShip() {
        return relationShip;
    }

    public String getSchemeCode() {
        return schemeCode;
    }

    public String getSchemeType() {
        return schemeType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmiAmount(String emiAmount) {
        this.emiAmount = emiAmount;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setMgdCustomerId(String mgdCustomerId) {
        this.mgdCustomerId = mgdCustomerId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNoOfMonth(String noOfMonth) {
        this.noOfMonth = noOfMonth;
    }

    public void setNomineeAddress(String nomineeAddress) {
        this.nomineeAddress = nomineeAddress;
    }

    public void setNomineeEmail(String nomineeEmail) {
        this.nomineeEmail = nomineeEmail;
    }

    public void setNomineeName(String nomineeName) {
        this.nomineeName = nomineeName;
    }

    public void setNomineePhone(String nomineePhone) {
        this.nomineePhone = nomineePhone;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setRelationShip(String relationShip) {
        this.relationShip = relationShip;
    }

    public void setSchemeCode(String schemeCode) {
        this.schemeCode = schemeCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    /**
     * Returns storeId, the value set through setStoreId; the getter name differs from both the
     * field and its store_id key.
     */
    public String getStoreCode() {
        return storeId;
    }
}
