/*
 * Filled through one setter per field before Gson serialises it. No setter validates or converts
 * its value. Unset fields stay null and are left out of the JSON under Gson's defaults.
 * getReference is the only getter, so the other reference is the only value that can be read back
 * after the request is built.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

/**
 * Confirms a completed gateway payment. Amount and gold rate are strings, sent as the caller
 * formats them.
 */
public class VerifyHashRequestModel {

    @SerializedName("payment_gateway")
    private String paymentGateway;

    /**
     * Read back by getReference. otherReference and gatewayReference are separate keys with
     * separate setters, so setting one leaves the other unchanged.
     */
    @SerializedName("other_reference")
    private String otherReference;

    @SerializedName("gateway_reference")
    private String gatewayReference;

    @SerializedName("payment_id")
    private String paymentId;

    /**
     * The result as the caller passes it. It is not mapped to a fixed set of values here.
     */
    @SerializedName("result")
    private String result;

    /**
     * Text, so "5000.50" is sent exactly as "5000.50". Rounding or formatting the rate is the
     * caller's job.
     */
    @SerializedName("gold_rate")
    private String goldRate;

    @SerializedName("store_code")
    private String storeCode;

    @SerializedName("type_id")
    private String typeId;

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("email")
    private String email;

    /**
     * Date and time are separate keys, and the caller formats both.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("time")
    private String time;

    @SerializedName("amount")
    private String amount;

    /**
     * The country name code, for example "IN".
     */
    @SerializedName("country_name_code")
    private String countryCode;

    /**
     * The other reference, which identifies the payment this request confirms.
     */
    public String getReference() {
        return otherReference;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGatewayReference(String gatewayReference) {
        this.gatewayReference = gatewayReference;
    }

    public void setGoldRate(String goldRate) {
        this.goldRate = goldRate;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Setting this changes what getReference returns.
     */
    public void setOtherReference(String otherReference) {
        this.otherReference = otherReference;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
