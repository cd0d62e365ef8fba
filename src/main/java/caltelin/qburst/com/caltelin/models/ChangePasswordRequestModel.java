package caltelin.qburst.com.caltelin.models;

import json.FieldName;

/**
 * Write-only request body. id is sent under "user_id". Constructor order is old password, new
 * password, session token, id.
 */
public class ChangePasswordRequestModel {
    @FieldName("old_password")
    private String oldPassword;

    @FieldName("new_password")
    private String newPassword;

    @FieldName("session_token")
    private String sessionToken;

    @FieldName("user_id")
    private String id;

    public ChangePasswordRequestModel(String oldPassword, String newPassword, String sessionToken, String id) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.sessionToken = sessionToken;
        this.id = id;
    }
}
