/*
 * Request body for a scheme order query that extends UnlinkAccountRequestModel with mode, flag,
 * country code and a date range.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class MyschemeOrderRequestModel extends UnlinkAccountRequestModel {

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    @SuppressWarnings("unused")
    private String mode;
    @SuppressWarnings("unused")
    @SerializedName("flag")
    private String flag;
    @SuppressWarnings("unused")
    @SerializedName("country_name_code")
    private String countryNameCode;
    @SerializedName("from_date")
    private String from;

    @SerializedName("to_date")
    private String to;

    public MyschemeOrderRequestModel(String token, String userID, String languageCode,
                                     String mode,
                                     String countryNameCode,
                                     String flag) {
        super(token, userID, languageCode);
        this.mode = mode;
        this.flag = flag;
        this.countryNameCode = countryNameCode;
        // From and to start as empty strings rather than null, so even with Gson's default null
        // skipping they are sent as from_date and to_date until a caller sets real dates.
        this.setFrom("");
        this.setTo("");
    }
}
