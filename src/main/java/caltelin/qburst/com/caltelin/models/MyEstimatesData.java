package caltelin.qburst.com.caltelin.models;

import y4.c_2;

/**
 * Estimate fields sit directly on this response class, with no nested data object.
 */
public class MyEstimatesData extends BaseResponseModel{

    public String getBranch() {
        return branch;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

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

    public String getExpiryStatus() {
        return expiryStatus;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getSalesOfficer() {
        return salesOfficer;
    }

    @c_2("currency_code")
    private String currencyCode;
    @c_2("expiry_date")
    private String expiryDate;
    @c_2("estimate_link")
    private String estimateLink;
    @c_2("issue_date")
    private String issueDate;
    @c_2("expiry_status")
    private String expiryStatus;
    @c_2("estimate_id")
    private String estimateId;
    @c_2("sales_officer")
    private String salesOfficer;
    @c_2("branch")
    private String branch;
    @c_2("customer")
    private String customer;
    /**
     * estimate_amount and the dates are Strings; parse them before comparing or summing.
     */
    @c_2("estimate_amount")
    private String estimateAmount;
    @c_2("pieces")
    private String pieces;
}
