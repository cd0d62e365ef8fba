/*
 * Password reset outcome: success carries no data, failure a message.
 */
package caltelin.qburst.com.caltelin.interfaces;

public interface ResetPasswordAPIInterface extends BaseAPIInterface {
    void onResetPasswordSuccess();
    void onResetPasswordFailure(String message);
}
