/*
 * Callbacks for a login response, a no-argument form display, or a login error string.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.LoginResponseModel;

public interface LoginView extends BaseView {

    void showLoginResponse(LoginResponseModel loginResponseModel);

    void showLoginForm();

    void showLoginError(String message);
}
