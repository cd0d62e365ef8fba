/*
 * Binds a response whose "data" object maps to VerifyUserData.
 */
package caltelin.qburst.com.caltelin.models;

public class VerifyUserResponse extends BaseResponseModel {
    private VerifyUserData data;

    public VerifyUserData getData() {
        return data;
    }
}
