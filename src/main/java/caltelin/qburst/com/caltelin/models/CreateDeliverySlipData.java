/*
 * Delivery-slip details parsed from a reply and read through getters only; counts use boxed
 * numeric types, and every amount, weight and date stays as server text.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class CreateDeliverySlipData {

    @SerializedName("custom_file_number")
    private String custom_file_number;

    @SerializedName("invoice_number")
    private String invoice_number;

    @SerializedName("invoice_date")
    private String invoice_date;

    @SerializedName("transaction_number")
    private String transaction_number;

    @SerializedName("transaction_date")
    private String transaction_date;

    /**
     * Integer here and Long for number_of_packets; both are null when the key is missing, so
     * unboxing them without a check throws NullPointerException.
     */
    @SerializedName("total_pieces")
    private Integer total_pieces;

    /**
     * Money and weights are Strings, so formatting such as decimals or separators reaches callers
     * unchanged.
     */
    @SerializedName("total_value")
    private String total_value;

    @SerializedName("gross_weight")
    private String gross_weight;

    /**
     * Key weight, returned by getWeightUnit.
     */
    @SerializedName("weight")
    private String weight;

    @SerializedName("qr_image_url")
    private String qr_image_url;

    @SerializedName("currency")
    private String currency;

    @SerializedName("purity")
    private String purity;

    @SerializedName("number_of_packets")
    private Long number_of_packets;

    @SerializedName("partner_code")
    private String partner_code;

    @SerializedName("partner_name")
    private String partner_name;

    /**
     * Empty constructor Gson can call; no setters follow, so fields are filled only by parsing.
     */
    public CreateDeliverySlipData() {
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomFileNumber() {
        return custom_file_number;
    }

    public String getGrossWeight() {
        return gross_weight;
    }

    /**
     * Returns the invoice_date value.
     */
    public String getInvoiceData() {
        return invoice_date;
    }

    public String getInvoiceNumber() {
        return invoice_number;
    }

    /**
     * Returns number_of_packets as a Long.
     */
    public Long getNoOfPackets() {
        return number_of_packets;
    }

    public String getPartnerCode() {
        return partner_code;
    }

    public String getPartnerName() {
        return partner_name;
    }

    public String getPurity() {
        return purity;
    }

    /**
     * Returns the qr_image_url string.
     */
    public String getQrCode() {
        return qr_image_url;
    }

    /**
     * Returns total_pieces.
     */
    public Integer getTotalPcs() {
        return total_pieces;
    }

    public String getTotalValue() {
        return total_value;
    }

    public String getTransactionDate() {
        return transaction_date;
    }

    public String getTransactionNumber() {
        return transaction_number;
    }

    public String getWeightUnit() {
        return weight;
    }
}
