/*
 * Login outcome: success receives the login response model, failure a message string.
 */
package caltelin.qburst.com.caltelin.interfaces;

import caltelin.qburst.com.caltelin.models.LoginResponseModel;

public interface LoginAPIListener extends BaseAPIInterface
{
    void onLoginSuccess(LoginResponseModel response);

    void onLoginFailure(String message);
}
