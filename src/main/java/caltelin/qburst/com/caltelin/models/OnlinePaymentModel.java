/*
 * Mutable holder that collects what a payment flow needs before it runs: payment kind and gateway,
 * amount, mode, currency, contact details, store and cart ids, and a hash request model. Callers
 * fill it through setters in any order; nothing here validates or derives values, so each getter
 * returns exactly what was last set, or null if nothing was.
 */
package caltelin.qburst.com.caltelin.models;

import payment.PaymentGateway;
import payment.PaymentKind;

public class OnlinePaymentModel {


    /**
     * Created eagerly and never replaced, since there is no setter, so getHashRequestParams never
     * returns null and callers fill the same instance in place.
     */
    private GenerateHashRequestModel hashRequestParams = new GenerateHashRequestModel();
    /**
     * Most fields are package-private, so other classes in this package can read or write them
     * directly, bypassing the setters.
     */
    PaymentKind paymentType;
    PaymentGateway paymentSDK;
    String goldRateToday;
    /**
     * The amount and gold rate are strings; parse them before arithmetic, and read the currency
     * from currencyType.
     */
    String paymentAmount;
    String paymentMode;
    String identifier;
    String phoneNumber;
    /**
     * email and cartId are private, unlike most fields here, so they are reachable only through
     * their getters and setters.
     */
    private String email;
    private String cartId;
    String currencyType;
    String address;
    String storeId;
    String transactionIdForPayu;
    String typeIdIdentifier;
    String screenName;
    /**
     * gateWayProviderFromAPI, company, towardsWeight and estimateId have setters but no getters
     * here, so outside this package they can be written but not read back.
     */
    String gateWayProviderFromAPI;
    String company;
    String towardsWeight;
    String estimateId;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setPaymentType(PaymentKind paymentType) {
        this.paymentType = paymentType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public GenerateHashRequestModel getHashRequestParams() {
        return hashRequestParams;
    }

    public PaymentKind getPaymentType() {
        return paymentType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public PaymentGateway getPaymentSDK() {
        return paymentSDK;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setPaymentSDK(PaymentGateway paymentGateway) {
        this.paymentSDK = paymentGateway;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setTransactionIdForPayu(String transactionIdForPayu) {
        this.transactionIdForPayu = transactionIdForPayu;
    }

    public String getTransactionIdForPayu() {
        return transactionIdForPayu;
    }

    public void setTypeIdIdentifier(String typeIdIdentifier) {
        this.typeIdIdentifier = typeIdIdentifier;
    }

    public String getTypeIdIdentifier() {
        return typeIdIdentifier;
    }

    public String getGoldRateToday() {
        return goldRateToday;
    }

    public void setGoldRateToday(String goldRateToday) {
        this.goldRateToday = goldRateToday;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGateWayProviderFromAPI(String gateWayProviderFromAPI) {
        this.gateWayProviderFromAPI = gateWayProviderFromAPI;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setTowardsWeight(String towardsWeight) {
        this.towardsWeight = towardsWeight;
    }

    public void setEstimateId(String estimateId) {
        this.estimateId = estimateId;
    }
}
