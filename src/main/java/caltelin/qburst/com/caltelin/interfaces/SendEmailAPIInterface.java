/*
 * Email sending outcome: success carries no data, failure a message.
 */
package caltelin.qburst.com.caltelin.interfaces;

public interface SendEmailAPIInterface extends BaseAPIInterface {
    void onEmailSendSuccess();
    void onEmailSendFailure(String message);
    }
