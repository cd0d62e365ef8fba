/*
 * Logout outcome: success carries no data, failure a message string.
 */
package caltelin.qburst.com.caltelin.interfaces;

public interface LogoutAPIInterface extends BaseAPIInterface {
    void onLogoutSuccess();
    void onLogoutFailure(String message);
}
