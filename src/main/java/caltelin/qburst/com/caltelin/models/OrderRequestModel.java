/*
 * Extends UnlinkAccountRequestModel with a mode, a country name code and a date range. The three
 * constructors pass the session token, customer id and linked user id to the parent constructor,
 * and each one sets more of mode and country name code than the last. Dates are set afterwards
 * through two setter pairs that write the same fields. setFrom and setFromDate, or setTo and
 * setToDate, can be used interchangeably, and the later call wins.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body shared by the order list, invoice and advance payment calls. The mode is "online"
 * or "offline".
 */
public class OrderRequestModel extends UnlinkAccountRequestModel {

    @SerializedName("mode")
    private String mode;

    @SerializedName("country_name_code")
    private String countryNameCode;

    @SerializedName("from_date")
    private String fromDate;

    @SerializedName("to_date")
    private String toDate;

    public OrderRequestModel(String sessionToken, String customerID, String linkedUserID) {
        super(sessionToken, customerID, linkedUserID);
    }

    /**
     * Leaves mode null, so the key is left out under Gson's defaults unless setMode or
     * setOrderType is called next.
     */
    public OrderRequestModel(String sessionToken, String customerID, String linkedUserID,
                             String countryNameCode) {
        super(sessionToken, customerID, linkedUserID);
        this.countryNameCode = countryNameCode;
    }

    public OrderRequestModel(String sessionToken, String customerID, String linkedUserID,
                             String mode, String countryNameCode) {
        super(sessionToken, customerID, linkedUserID);
        this.mode = mode;
        this.countryNameCode = countryNameCode;
    }

    public void setFrom(String from) {
        this.fromDate = from;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * The order type is the mode under another name.
     */
    public void setOrderType(String orderType) {
        this.mode = orderType;
    }

    public void setTo(String to) {
        this.toDate = to;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
