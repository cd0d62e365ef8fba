/*
 * Callbacks that receive a VerifyRegOTPResponse or a string message, plus hideLoading.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.VerifyRegOTPResponse;

public interface OtpRegisterView extends BaseView {

    void showRegOtpResult(VerifyRegOTPResponse verifyRegOTPResponse);

    void showMessage(String message);

}
