/*
 * Gson response model for one estimate, with the estimate fields at the top level rather than
 * under a data key; every value, including the amount and dates, is kept as a string.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class MyEstimatesData extends BaseResponseModel{

    public String getBranch() {
        return branch;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * The amount is text; pair it with getCurrencyCode for display and parse it before any
     * arithmetic.
     */
    public String getEstimateAmount() {
        return estimateAmount;
    }

    public String getEstimateId() {
        return estimateId;
    }

    public String getEstimateLink() {
        return estimateLink;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * expiry_status is whatever status string the server sends; this class never compares
     * expiry_date with the current date.
     */
    public String getExpiryStatus() {
        return expiryStatus;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getSalesOfficer() {
        return salesOfficer;
    }

    @SerializedName("currency_code")
    private String currencyCode;
    @SerializedName("expiry_date")
    private String expiryDate;
    @SerializedName("estimate_link")
    private String estimateLink;
    @SerializedName("issue_date")
    private String issueDate;
    @SerializedName("expiry_status")
    private String expiryStatus;
    @SerializedName("estimate_id")
    private String estimateId;
    @SerializedName("sales_officer")
    private String salesOfficer;
    @SerializedName("branch")
    private String branch;
    @SerializedName("customer")
    private String customer;
    @SerializedName("estimate_amount")
    private String estimateAmount;
    @SerializedName("pieces")
    private String pieces;
}
