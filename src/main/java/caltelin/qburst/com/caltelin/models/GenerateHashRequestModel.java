/*
 * Collects the values of a hash generation request one setter at a time, after which Gson
 * serializes it, using snake_case keys where SerializedName is given and field names elsewhere. No
 * constructor sets anything, so a field whose setter is never called stays null and, under Gson's
 * default settings, is left out of the JSON. Amount, gold rate and quantity are all strings, so no
 * numeric formatting or rounding happens here.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GenerateHashRequestModel {

    /**
     * transactionID is sent as txnid and filled by setTransactionId, whose name differs in case.
     */
    @SerializedName("txnid") String transactionID;
    @SerializedName("store_id") String storeId;
    String amount;
    @SerializedName("identifier") String identifier;
    /**
     * udf1 to udf5 have no SerializedName, so they go out under their own names.
     */
    String udf1;
    String udf2;
    String udf3;
    String udf4;
    String udf5;
    String email;
    @SerializedName("firstname")
    String firstName;
    @SerializedName("phone_number")
    String phoneNumber;
    @SerializedName("productinfo") String productInfo;
    @SerializedName("payment_mode") String paymentMode;
    @SerializedName("type_id")
    private String typeId;
    @SerializedName("customer_id")
    private String customerId;
    /**
     * merchantData is a list of plain objects, so Gson serializes each element by its runtime
     * class.
     */
    @SerializedName("merchant_data") ArrayList<Object> merchantData;
    @SerializedName("gold_rate")
    private String goldRate;
    @SerializedName("gold_quantity")
    private String goldQuantity;
    @SerializedName("valid_till_date") private String validTillDate;
    @SerializedName("country") private String country;
    @SerializedName("pannumber") private String panNumber;
    @SerializedName("app_version") private String appVersion;
    @SerializedName("mgd_customer_id")
    private String mgdCustomerId;

    /**
     * udf1 and productInfo are the only fields with a getter.
     */
    public String getUdf1() {
        return udf1;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * setVersion fills appVersion, which is sent as app_version.
     */
    public void setVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * setCountryCode fills country, which is sent under the key country.
     */
    public void setCountryCode(String country) {
        this.country = country;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * setQuantity fills goldQuantity, which is sent as gold_quantity.
     */
    public void setQuantity(String goldQuantity) {
        this.goldQuantity = goldQuantity;
    }

    public void setGoldRate(String goldRate) {
        this.goldRate = goldRate;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setMerchantData(ArrayList<Object> merchantData) {
        this.merchantData = merchantData;
    }

    /**
     * mgdCustomerId, sent as mgd_customer_id, is a separate value from customerId, sent as
     * customer_id.
     */
    public void setMgdCustomerId(String mgdCustomerId) {
        this.mgdCustomerId = mgdCustomerId;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionID = transactionId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public void setUdf4(String udf4) {
        this.udf4 = udf4;
    }

    public void setUdf5(String udf5) {
        this.udf5 = udf5;
    }

    /**
     * setValidityDate fills validTillDate, which is sent as valid_till_date.
     */
    public void setValidityDate(String validTillDate) {
        this.validTillDate = validTillDate;
    }
}
