/*
 * Request body for a password change; the constructor sets all four values, and Gson sends them
 * under snake_case keys.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequestModel {
    @SerializedName("old_password")
    private String oldPassword;

    @SerializedName("new_password")
    private String newPassword;

    @SerializedName("session_token")
    private String sessionToken;

    /**
     * The id field goes out as user_id in the JSON.
     */
    @SerializedName("user_id")
    private String id;

    public ChangePasswordRequestModel(String oldPassword, String newPassword, String sessionToken, String id) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.sessionToken = sessionToken;
        this.id = id;
    }
}
