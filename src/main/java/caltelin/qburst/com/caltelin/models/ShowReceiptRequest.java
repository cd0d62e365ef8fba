package caltelin.qburst.com.caltelin.models;

import y4.c_2;

/**
 * Setters only. invoiceNo, transactionId and advanceId stay null unless a caller sets them.
 */
public class ShowReceiptRequest {

    /**
     * The Java name countryNameCode differs from its annotation value country, and
     * setCountryNameCode writes this field.
     */
    @c_2("country")
    private String countryNameCode;

    @c_2("session_token")
    private String sessionToken;

    @c_2("customer_id")
    private String customerId;

    @c_2("invoice_no")
    private String invoiceNo;

    @c_2("transaction_id")
    private String transactionId;

    @c_2("mgd_customer_id")
    private String mgdCustomerId;

    @c_2("advance_id")
    private String advanceId;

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
