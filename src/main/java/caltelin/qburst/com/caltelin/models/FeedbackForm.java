/*
 * Feedback request body carrying customer ID, name, phone, category, comments and session token,
 * with snake_case keys where annotated.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class FeedbackForm {

    @SerializedName("customer_id")
    private String customerID;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("phone_no")
    private String phoneNumber;

    private String category, comments;
    @SerializedName("session_token")
    private String sessionToken;
}
