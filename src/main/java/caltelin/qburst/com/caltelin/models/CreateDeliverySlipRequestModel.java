/*
 * Request body for creating a delivery slip. Callers fill it through setters, and Gson writes it
 * under the snake_case keys on each field. Every value, counts included, is a String, whereas
 * CreateDeliverySlipData reads back total_pieces as an Integer and number_of_packets as a Long
 * under different key names.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class CreateDeliverySlipRequestModel {

    @SerializedName("customer_id")
    private String customer_id;

    /**
     * Key custom_fileno here versus custom_file_number in the reply; each side's key must match
     * exactly.
     */
    @SerializedName("custom_fileno")
    private String custom_fileno;

    @SerializedName("vendor_code")
    private String vendor_code;

    @SerializedName("vendor_name")
    private String vendor_name;

    @SerializedName("invoice_no")
    private String invoice_no;

    @SerializedName("invoice_date")
    private String invoice_date;

    /**
     * Sent as text, so the caller must turn its count into a String; nothing here checks that it
     * is numeric.
     */
    @SerializedName("no_of_packets")
    private String no_of_packets;

    @SerializedName("total_pcs")
    private String total_pcs;

    /**
     * Sent in the body under session_token, like the other request models here.
     */
    @SerializedName("session_token")
    private String session_token;

    @SerializedName("gross_weight")
    private String gross_weight;

    @SerializedName("weight_unit")
    private String weight_unit;

    @SerializedName("total_value")
    private String total_value;

    @SerializedName("currency")
    private String currency;

    @SerializedName("purity")
    private String purity;

    /**
     * Leaves all fields null; with Gson's default settings, any field still null is not written.
     */
    public CreateDeliverySlipRequestModel() {
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomFileno(String customFileno) {
        this.custom_fileno = customFileno;
    }

    public void setCustomerId(String customerId) {
        this.customer_id = customerId;
    }

    public void setGrossWeight(String grossWeight) {
        this.gross_weight = grossWeight;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoice_date = invoiceDate;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoice_no = invoiceNo;
    }

    public void setNoOfPackets(String noOfPackets) {
        this.no_of_packets = noOfPackets;
    }

    public void setPurity(String purity) {
        this.purity = purity;
    }

    public void setSessionToken(String sessionToken) {
        this.session_token = sessionToken;
    }

    public void setTotalPcs(String totalPcs) {
        this.total_pcs = totalPcs;
    }

    public void setTotalValue(String totalValue) {
        this.total_value = totalValue;
    }

    public void setVendorCode(String vendorCode) {
        this.vendor_code = vendorCode;
    }

    public void setVendorName(String vendorName) {
        this.vendor_name = vendorName;
    }

    /**
     * Fills the weight_unit key.
     */
    public void setWeightUnit(String weight_unit) {
        this.weight_unit = weight_unit;
    }
}
