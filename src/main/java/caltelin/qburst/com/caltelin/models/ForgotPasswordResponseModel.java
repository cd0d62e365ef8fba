/*
 * Gson target whose data holds a token and a user_id string alongside the base status fields.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordResponseModel extends BaseResponseModel {
    private ForgotPasswordUserModel data;

    public class ForgotPasswordUserModel {
        private String token;

        @SerializedName("user_id") private String userId;
    }
}
