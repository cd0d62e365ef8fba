/*
 * Handles both user sign-up and login through one client, with each instance bound to the single
 * listener type given to its constructor. Each constructor stores its listener before running
 * getInstance and leaves the other listener field null. signupUser and userLogin each enqueue
 * their own call and map the reply the same way. Status true sends the full response model to the
 * success callback, status false sends the server's error message, and other HTTP codes or
 * transport errors send generic text.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.LoginAPIListener;
import caltelin.qburst.com.caltelin.interfaces.SignUpAPIListener;
import caltelin.qburst.com.caltelin.models.LoginRequestModel;
import caltelin.qburst.com.caltelin.models.LoginResponseModel;
import caltelin.qburst.com.caltelin.models.SignUPResponseModel;
import caltelin.qburst.com.caltelin.models.SignUpModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDLoginSignupRestClient extends MGDBaseRestClient {

    /**
     * Set only by the LoginAPIListener constructor. userLogin reports through it, so call
     * userLogin only on an instance built that way.
     */
    private LoginAPIListener mListener;

    /**
     * Set only by the SignUpAPIListener constructor. signupUser needs an instance built with that
     * constructor, since the login constructor leaves this field null.
     */
    private SignUpAPIListener mRegistrationListener;

    public MGDLoginSignupRestClient(LoginAPIListener loginAPIInterface, Context context) {
        super(context);
        this.mListener = loginAPIInterface;
        getInstance(context, loginAPIInterface);
    }

    public MGDLoginSignupRestClient(SignUpAPIListener registrationAPIListener, Context context) {
        super(context);
        this.mRegistrationListener = registrationAPIListener;
        getInstance(context, registrationAPIListener);
    }

    public void signupUser(final SignUpModel signUpModel) {
        Call<SignUPResponseModel> call = service.registerUser(signUpModel);
        call.enqueue(new Callback<SignUPResponseModel>() {
            @Override
            public void onResponse(Call<SignUPResponseModel> call, Response<SignUPResponseModel> response) {

                if (response.isSuccessful()) {
                    SignUPResponseModel responseModel = response.body();
                    if (responseModel.isStatus()) {
                        mRegistrationListener.onSignUpSuccess(responseModel);
                    } else {
                        mRegistrationListener.onSignUpFailure(responseModel.getErrorMessage());
                    }
                } else {
                    mRegistrationListener.onSignUpFailure("Something went wrong.\nPlease try again.");
                }
            }

            // A sign-up failure is dropped with no callback while hasNetwork is false.
            @Override
            public void onFailure(Call<SignUPResponseModel> call, Throwable t) {
                //Don't do anything if network is not there.
                if (MGDApplication.hasNetwork()) mRegistrationListener.onSignUpFailure("Something went wrong.\nPlease try again.");

            }
        });
    }

    public void userLogin(final LoginRequestModel loginRequestModel) {
        Call<LoginResponseModel> call = service.userLogin(loginRequestModel);
        call.enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                // The body is read before the HTTP status check, but it is used only inside the
                // 2xx branch.
                LoginResponseModel responseModel = response.body();
                if (response.isSuccessful()) {
                    if (responseModel.isStatus()) {
                        mListener.onLoginSuccess(responseModel);
                    } else {
                        mListener.onLoginFailure(responseModel.getErrorMessage());
                    }
                } else {
                    mListener.onLoginFailure("Something went wrong.\nPlease try again.");
                }
            }

            // As with sign-up, a login transport error is reported only while hasNetwork is true.
            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                //Don't do anything if network is not there.
                if (MGDApplication.hasNetwork()) mListener.onLoginFailure("Something went wrong.\nPlease try again.");
            }
        });
    }
}
