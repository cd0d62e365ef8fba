package caltelin.qburst.com.caltelin.models;

import y4.c_2;

/**
 * Filled through setters, and any value never set stays null. Amounts and counts (emiAmount,
 * totalAmount, noOfMonth) and dates (registrationDate, dob) are Strings. No format is imposed
 * here, so callers decide the exact text.
 */
public class SchemeRegistrationModel {
    @c_2("scheme_code")
    private String schemeCode;

    @c_2("customer_id")
    private String customerId;

    @c_2("no_of_month")
    private String noOfMonth;

    @c_2("emi_amount")
    private String emiAmount;

    @c_2("mgd_customer_id")
    private String mgdCustomerId;

    @c_2("customer_name")
    private String customerName;

    @c_2("store_id")
    private String storeId;

    @c_2("country")
    private String country;

    @c_2("session_token")
    private String sessionToken;

    @c_2("mobile")
    private String mobile;

    @c_2("email")
    private String email;

    @c_2("guardian_name")
    private String guardianName;

    /**
     * The Java name keeps the capital S in relationShip, and its getter and setter follow it.
     */
    @c_2("relationship")
    private String relationShip;

    @c_2("registration_date")
    private String registrationDate;

    @c_2("scheme_type")
    private String schemeType;

    @c_2("dob")
    private String dob;

    @c_2("id_type")
    private String idType;

    @c_2("id_number")
    private String idNumber;

    @c_2("total_amount")
    private String totalAmount;

    @c_2("nominee_name")
    private String nomineeName;

    @c_2("nominee_address")
    private String nomineeAddress;

    @c_2("nominee_email")
    private String nomineeEmail;

    @c_2("nominee_phone")
    private String nomineePhone;

    /**
     * Only country, customerName, mgdCustomerId, nomineeName, relationShip, schemeCode and
     * schemeType can be read back. Every other field, including nominee address, email and phone,
     * is write-only here.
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
}
