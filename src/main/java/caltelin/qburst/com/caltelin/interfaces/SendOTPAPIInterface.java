/*
 * OTP sending outcome: success passes the OTP string, failure a message.
 */
package caltelin.qburst.com.caltelin.interfaces;

public interface SendOTPAPIInterface extends BaseAPIInterface {
    void onOTPSendSuccess(String OTP);
    void onOTPSendFailure(String message);
}
