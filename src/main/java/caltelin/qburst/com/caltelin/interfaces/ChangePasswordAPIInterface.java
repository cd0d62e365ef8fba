/*
 * Password change outcome: success carries no data, failure passes a string.
 */
package caltelin.qburst.com.caltelin.interfaces;

public interface ChangePasswordAPIInterface extends BaseAPIInterface
{
    void onChangePasswordSuccess();

    void onChangePasswordFailure(String val);
}
