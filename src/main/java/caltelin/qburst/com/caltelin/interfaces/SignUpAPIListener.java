package caltelin.qburst.com.caltelin.interfaces;

import caltelin.qburst.com.caltelin.models.SignUPResponseModel;

/**
 * Interface for call back methods of Sign Up API call
 */
public interface SignUpAPIListener extends BaseAPIInterface {

    /**
     * Callback on sign up success
     *
     * @param responseModel Model with customer details
     */
    void onSignUpSuccess(SignUPResponseModel responseModel);

    /**
     * Callback on sign up failure
     *
     * @param message Error message
     */
    void onSignUpFailure(String message);
}
