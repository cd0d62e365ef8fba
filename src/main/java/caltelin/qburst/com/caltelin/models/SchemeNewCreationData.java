/*
 * Gathers the inputs for creating a new scheme: the installment amount and count, the duration,
 * the gift amount, the purchase store, state and country, the customer's mobile details and ids,
 * and a flag for showing origin. The empty constructor creates it, setters fill it, and getters
 * read it back. Several getters return one field under more than one name. No field carries a
 * serialisation annotation.
 */
package caltelin.qburst.com.caltelin.models;

public class SchemeNewCreationData {
    private String eachInstallment;
    private String totalInstallment;
    private String duration;
    private String giftAmount;
    private String purchaseStoreCode;
    private String purchaseStateCode;
    private String purchaseCountryCode;
    private String purchaseCountryName;
    private String mobileNumber;
    private String mobileNumberCountryCode;
    private String mobileNumberLocation;
    private String schemeLinkedId;
    private String mgdCustomerId;
    private String email;
    private String schemeCode;
    /**
     * Defaults to false until setToShowOrigin assigns it; isToShowOrigin reads it back.
     */
    private boolean isToShowOrigin;

    public SchemeNewCreationData() {

    }

    /**
     * Kept as text, so any arithmetic on it, such as installment times count, must parse it first.
     */
    public void setTotalInstallment(String totalInstallment) {
        this.totalInstallment = totalInstallment;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * Reads eachInstallment, the field that setEachInstallment writes; the getter and setter use
     * different names for it.
     */
    public String getInstallmentAmount() {
        return eachInstallment;
    }

    public String getGiftAmount() {
        return giftAmount;
    }

    public String getMgdCustomerId() {
        return mgdCustomerId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getMobileCountryCode() {
        return mobileNumberCountryCode;
    }

    public String getPurchaseCountryCode() {
        return purchaseCountryCode;
    }

    public String getPurchaseCountryName() {
        return purchaseCountryName;
    }

    public String getPurchaseStateCode() {
        return purchaseStateCode;
    }

    /**
     * Returns purchaseStoreCode, the field that setPurchaseStoreCode writes.
     */
    public String getStoreId() {
        return purchaseStoreCode;
    }

    /**
     * Returns schemeLinkedId, the field that setSchemeLinkedId writes.
     */
    public String getSchemeId() {
        return schemeLinkedId;
    }

    public String getTotalInstallment() {
        return totalInstallment;
    }

    public boolean isToShowOrigin() {
        return isToShowOrigin;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEachInstallment(String eachInstallment) {
        this.eachInstallment = eachInstallment;
    }

    public void setGiftAmount(String giftAmount) {
        this.giftAmount = giftAmount;
    }

    public void setMgdCustomerId(String mgdCustomerId) {
        this.mgdCustomerId = mgdCustomerId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMobileNumberCountryCode(String mobileNumberCountryCode) {
        this.mobileNumberCountryCode = mobileNumberCountryCode;
    }

    public void setMobileNumberLocation(String mobileNumberLocation) {
        this.mobileNumberLocation = mobileNumberLocation;
    }

    public void setPurchaseCountryCode(String purchaseCountryCode) {
        this.purchaseCountryCode = purchaseCountryCode;
    }

    public void setPurchaseCountryName(String purchaseCountryName) {
        this.purchaseCountryName = purchaseCountryName;
    }

    public void setPurchaseStateCode(String purchaseStateCode) {
        this.purchaseStateCode = purchaseStateCode;
    }

    public void setPurchaseStoreCode(String purchaseStoreCode) {
        this.purchaseStoreCode = purchaseStoreCode;
    }

    public void setSchemeLinkedId(String schemeLinkedId) {
        this.schemeLinkedId = schemeLinkedId;
    }

    public void setToShowOrigin(boolean toShowOrigin) {
        isToShowOrigin = toShowOrigin;
    }

    /**
     * getCountryCode and getCountry both return purchaseCountryCode, so neither gives the country
     * name; getPurchaseCountryName gives that.
     */
    public String getCountryCode() {
        return purchaseCountryCode;
    }

    public String getCountry() {
        return purchaseCountryCode;
    }

    /**
     * getAdvanceCustomerId and getCustomerId both return mgdCustomerId, the same value that
     * getMgdCustomerId gives.
     */
    public String getAdvanceCustomerId() {
        return mgdCustomerId;
    }

    public String getCustomerId() {
        return mgdCustomerId;
    }

    /**
     * No method in this class assigns email or schemeCode, so on an instance built with the empty
     * constructor these getters return null.
     */
    public String getEmail() {
        return email;
    }

    public String getSchemeCode() {
        return schemeCode;
    }
}
