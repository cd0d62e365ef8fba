package caltelin.qburst.com.caltelin.interfaces;

/**
 * Callback methods for OTP verification module
 */
public interface VerifyOTPAPIInterface extends BaseAPIInterface {

    /**
     * Callback for OTP verification success
     */
    void onOTPVerificationSuccess();

    /**
     * Callback for OTP verification failure
     *
     * @param errorMsg Error message
     */
    void onOTPVerificationFailure(String errorMsg);
}
