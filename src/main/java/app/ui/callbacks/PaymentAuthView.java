/*
 * Callbacks that receive a TelrGetAuthKeyResponseModel or a string message.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.TelrGetAuthKeyResponseModel;

public interface PaymentAuthView extends BaseView {

    void showAuthKey(TelrGetAuthKeyResponseModel authKey);

    void showMessage(String message);

}
