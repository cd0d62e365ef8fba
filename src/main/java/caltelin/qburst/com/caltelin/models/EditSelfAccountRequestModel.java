/*
 * Builds the request body for editing the user's own account from a session token, a customer ID
 * and a Bundle of form values.
 */
package caltelin.qburst.com.caltelin.models;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

public class EditSelfAccountRequestModel {
    @SerializedName("session_token")
    private String sessionToken;
    @SerializedName("customer_id")
    private String customerID;
    @SerializedName("short_name")
    private String shortName;
    private String name;
    @SerializedName("phone_no")
    private String phoneNo;
    @SerializedName("linked_user_id")
    private String linkedUserID;

    public EditSelfAccountRequestModel(String sessionToken, String customerID, Bundle data) {
        this.sessionToken = sessionToken;
        this.customerID = customerID;

        // Bundle keys must match exactly, spaces and case included, such as User name and Short
        // Name; a missing key leaves its field null, and a null Bundle throws.
        name = data.getString("User name");
        shortName = data.getString("Short Name");
        phoneNo = data.getString("Phone No");
        // The Link ID value fills linkedUserID, which is sent as linked_user_id.
        linkedUserID = data.getString("Link ID");
    }

    public String getName() {
        return name;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getShortName() {
        return shortName;
    }
}
