/*
 * Callbacks that receive the nested Data of VerifyOTPResponseModel or an error string.
 */
package app.ui.callbacks;

import caltelin.qburst.com.caltelin.models.VerifyOTPResponseModel;

public interface OtpVerifyView extends BaseView {

    void showVerifyOtp(VerifyOTPResponseModel.Data data);

    void showOtpVerifyError(String message);

}
