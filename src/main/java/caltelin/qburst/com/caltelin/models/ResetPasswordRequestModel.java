package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

/**
 * The e-mail, user id and token come from the reset link and are sent as given, nulls included.
 */
public class ResetPasswordRequestModel {

    @SerializedName("email")
    private String email;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("token")
    private String token;

    @SerializedName("new_password")
    private String newPassword;

    @SerializedName("confirm_password")
    private String confirmPassword;

    public ResetPasswordRequestModel(String email, String userId, String token, String newPassword,
                                     String confirmPassword) {
        this.email = email;
        this.userId = userId;
        this.token = token;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }
}
