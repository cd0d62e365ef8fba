/*
 * Profile edit outcome: success carries no data, failure a message.
 */
package caltelin.qburst.com.caltelin.interfaces;

public interface EditProfileAPIInterface extends BaseAPIInterface {
    void onEditProfileSuccess();
    void onEditProfileFailure(String message);
}
