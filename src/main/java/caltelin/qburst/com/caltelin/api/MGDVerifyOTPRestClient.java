/*
 * Submits an OTP for verification and tells the listener whether the backend accepted it.
 * verifyOTP builds the call from the inherited service with the given request model and enqueues
 * it. The callback maps the HTTP result and the body's status flag to a success call with no
 * payload, or to a failure call with a message.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.VerifyOTPAPIInterface;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.VerifyOTPRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDVerifyOTPRestClient extends MGDBaseRestClient {
    /**
     * Receives onOTPVerificationSuccess or onOTPVerificationFailure for each finished request.
     */
    private VerifyOTPAPIInterface listener;

    public MGDVerifyOTPRestClient(Context context, VerifyOTPAPIInterface listner) {
        super(context);
        getInstance(context,listner);
        this.listener = listner;
    }

    public void verifyOTP(VerifyOTPRequestModel verifyOTPRequestModel) {
        Call<BaseResponseModel> orderBookingCall = service.verifyOTP(verifyOTPRequestModel);
        orderBookingCall.enqueue(new Callback<BaseResponseModel>() {

            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                // Only a 2xx reply whose body reports status true counts as verified; otherwise
                // the server's error message is forwarded.
                if (response.isSuccessful()) {
                    if(response.body().isStatus()) {
                        listener.onOTPVerificationSuccess();
                    } else {
                        listener.onOTPVerificationFailure(response.body().getErrorMessage());
                    }
                } else {
                    // Non-2xx replies are given the fixed retry message.
                    listener.onOTPVerificationFailure("Something went wrong.\nPlease try again.");
                }

            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                // When hasNetwork() returns false, a transport failure produces no listener call.
                if (MGDApplication.hasNetwork()) {
                    listener.onOTPVerificationFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }
}
