/*
 * Account-creation request body sent as email_address and phone_number; it has setters but no
 * getters, so callers fill it and the serializer reads it.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class CreateAccountRequestModel {

    @SerializedName("email_address")
    private String email_address;

    @SerializedName("phone_number")
    private String phone_number;

    public void setEmailAddress(String emailAddress) {
        this.email_address = emailAddress;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phone_number = phoneNumber;
    }
}
