package caltelin.qburst.com.caltelin.models;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

/**
 * Profile edit request. The edited values are read from the bundle keys the profile form fills;
 * a missing key is sent as null.
 */
public class ProfileEditRequestModel {

    @SerializedName("session_token")
    private String sessionToken;

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("email")
    private String email;

    @SerializedName("phone_no")
    private String phoneNo;

    @SerializedName("dob")
    private String dateOfBirth;

    @SerializedName("gender")
    private String gender;

    @SerializedName("relationship")
    private String relationship;

    /**
     * data must be non-null.
     */
    public ProfileEditRequestModel(String sessionToken, String customerId, Bundle data) {
        this.sessionToken = sessionToken;
        this.customerId = customerId;
        firstName = data.getString("First Name");
        lastName = data.getString("Last Name");
        email = data.getString("Email");
        phoneNo = data.getString("Phone No");
        dateOfBirth = data.getString("Date of birth");
        gender = data.getString("Gender");
        relationship = data.getString("Relationship");
    }
}
