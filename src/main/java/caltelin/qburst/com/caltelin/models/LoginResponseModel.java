/*
 * Login response, adding a LoginData read from the "data" key to BaseResponseModel's fields.
 */
package caltelin.qburst.com.caltelin.models;

public class LoginResponseModel extends BaseResponseModel {

    private LoginData data;

    public LoginData getData() {
        return data;
    }
}
