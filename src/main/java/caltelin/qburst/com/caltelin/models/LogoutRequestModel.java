/*
 * Logout request body whose only field is the session token, written as "session_token".
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class LogoutRequestModel {

    @SerializedName("session_token")
    private String sessionToken;

    public LogoutRequestModel(String sessionToken) {
        this.sessionToken = sessionToken;
    }
}
