/*
 * Holds one account's identity and contact details, with customer ID, phone number and short name
 * mapped from snake_case JSON keys by Gson.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class AccountInfo {

    @SerializedName("customer_id")
    private String customerID;
    @SerializedName("phone_no")
    private String phoneNumber;
    @SerializedName("short_name")
    private String shortName;
    private String name;
    private String relationship;
    private String location;

    }
