/*
 * Represents a linked account in two ways: Gson fills it from a server list, and the constructor
 * builds a link request from a session token, customer ID, country name code and a Bundle of form
 * values. Several getters are aliases over the same fields, so customer ID, country code, holder
 * name and store location can each be read under more than one name.
 */
package caltelin.qburst.com.caltelin.models;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

public class LinkedAccountsModel {

    @SerializedName("id")
    private String id;
    @SerializedName("customer_id")
    private String customerID;
    @SerializedName("short_name")
    private String shortName;
    private String name;
    @SerializedName("country_name_code")
    private String countryNameCode;
    private Integer percentage;
    /**
     * accountDetails and percentage have setters and stay null until they are parsed or set.
     */
    private ViewAccountDetails accountDetails;
    @SerializedName("phone_no")
    private String phoneNo;
    @SerializedName("auto_linked")
    private Boolean autoLinked;
    private String relationship;
    private String location;
    @SerializedName("session_token")
    private String sessionToken;
    @SerializedName("link_id")
    private String linkID;
    @SerializedName("global_id")
    private String globalId;
    /**
     * The JSON is_primary key maps to primary; when the key is absent the value is false.
     */
    @SerializedName("is_primary")
    private boolean primary;

    /**
     * Bundle keys must match exactly, spaces and case included; a missing key yields null, and a
     * null Bundle throws.
     */
    public LinkedAccountsModel(String sessionToken, String customerID, String countryNameCode, Bundle data) {

        this.sessionToken = sessionToken;
        this.customerID = customerID;
        this.countryNameCode = countryNameCode;

        shortName = data.getString("Short Name");
        // Prefixes + and joins the country code and the number, so 91 and 12345 give +9112345; a
        // missing key becomes the text null inside this string.
        phoneNo = "+" + data.getString("Country Code") + data.getString("Phone No");
        relationship = data.getString("Relationship");
        location = data.getString("Location");
        linkID = data.getString("Link ID");
    }

    public ViewAccountDetails getAccountDetails() {
        return accountDetails;
    }

    public Boolean getAutoLinked() {
        return autoLinked;
    }

    public String getCountryNameCode() {
        return countryNameCode;
    }

    public String getCustomerId() {
        return customerID;
    }

    public String getLinkId() {
        return linkID;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public Integer getPercentage() {
        return percentage;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getShortName() {
        return shortName;
    }

    public void setAccountDetails(ViewAccountDetails accountDetails) {
        this.accountDetails = accountDetails;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercentage(Integer percentage) {
        this.percentage = percentage;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * getMgdCustomerId and getAccountId both return customerID, the same value as getCustomerId.
     */
    public String getMgdCustomerId() {
        return customerID;
    }

    public String getAccountId() {
        return customerID;
    }

    public String getCountryCode() {
        return countryNameCode;
    }

    public String getHolderName() {
        return shortName;
    }

    public String getStoreLocation() {
        return location;
    }

    public String getGlobalId() {
        return globalId;
    }

    public boolean isPrimary() {
        return primary;
    }
}
