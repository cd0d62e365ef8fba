/*
 * Account linking outcome: success carries no data, failure a message.
 */
package caltelin.qburst.com.caltelin.interfaces;

public interface LinkAnAccountAPIInterface extends BaseAPIInterface {
    void onLinkAnAccountSuccess();
    void onLinkAnAccountFailure(String message);
}
