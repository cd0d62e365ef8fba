/*
 * Forgot-password call outcome: success carries no data, failure a message.
 */
package caltelin.qburst.com.caltelin.interfaces;

public interface ForgotPasswordAPIInterface extends BaseAPIInterface {
    void onForgotPasswordCallSuccess();
    void onForgotPasswordCallFailure(String message);

}
