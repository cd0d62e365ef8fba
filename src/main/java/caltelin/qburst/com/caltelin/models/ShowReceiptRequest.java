/*
 * Request for a receipt. It identifies the customer and session and adds an invoice number, a
 * transaction id, a customer id under mgd_customer_id, an advance id and a country code, each set
 * through its own setter.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class ShowReceiptRequest {

    /**
     * The field is named countryNameCode, but the key it is written under is "country".
     */
    @SerializedName("country")
    private String countryNameCode;

    @SerializedName("session_token")
    private String sessionToken;

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("invoice_no")
    private String invoiceNo;

    @SerializedName("transaction_id")
    private String transactionId;

    @SerializedName("mgd_customer_id")
    private String mgdCustomerId;

    @SerializedName("advance_id")
    private String advanceId;

    /**
     * The setters can be called in any order; fields that are never set stay null and, by Gson's
     * default, are left out of the JSON.
     */
    public void setAdvanceId(String advanceId) {
        this.advanceId = advanceId;
    }

    public void setCountryNameCode(String countryNameCode) {
        this.countryNameCode = countryNameCode;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setMgdCustomerId(String mgdCustomerId) {
        this.mgdCustomerId = mgdCustomerId;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

}
