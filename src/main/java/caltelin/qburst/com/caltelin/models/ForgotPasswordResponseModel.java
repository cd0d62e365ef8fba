package caltelin.qburst.com.caltelin.models;

import json.FieldName;

public class ForgotPasswordResponseModel extends BaseResponseModel {
    /**
     * data, token and userId have no getters.
     */
    private ForgotPasswordUserModel data;

    public class ForgotPasswordUserModel {
        private String token;

        @FieldName("user_id") private String userId;
    }
}
