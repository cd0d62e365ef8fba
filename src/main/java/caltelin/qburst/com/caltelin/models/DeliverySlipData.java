/*
 * Read-only record for one delivery slip, filled by Gson from JSON keys such as invoice_number and
 * gross_weight. Every value, weights and totals included, stays a string, so callers that need
 * numbers must parse them and handle null when a key is absent.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class DeliverySlipData {

    @SerializedName("currency")
    private String currency;

    @SerializedName("gross_weight")
    private String grossWeight;

    @SerializedName("invoice_number")
    private String invoiceNumber;

    @SerializedName("total_value")
    private String totalValue;

    @SerializedName("transaction_number")
    private String transactionNumber;

    @SerializedName("transaction_date")
    private String transactionDate;

    /**
     * Read by getWeight and kept apart from grossWeight.
     */
    @SerializedName("weight")
    private String weight;

    public String getCurrency() {
        return currency;
    }

    public String getGrossWeight() {
        return grossWeight;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getWeight() {
        return weight;
    }
}
