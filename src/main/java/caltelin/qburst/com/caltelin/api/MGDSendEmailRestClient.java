/*
 * Submits an email request to the backend and reports plain success or a failure message to the
 * listener. sendEmail builds the call from the inherited service and enqueues it. The anonymous
 * callback then turns the HTTP result and the body's status flag into one listener method.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.SendEmailAPIInterface;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.SendEmailRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDSendEmailRestClient extends MGDBaseRestClient {
    /**
     * Receives onEmailSendSuccess or onEmailSendFailure for each completed request, unless a
     * transport error occurs with no network.
     */
    private SendEmailAPIInterface listener;

    public MGDSendEmailRestClient(Context context, SendEmailAPIInterface listner) {
        super(context);
        getInstance(context,listner);
        this.listener = listner;
    }

    public void sendEmail(SendEmailRequestModel emailRequestModel) {
        Call<BaseResponseModel> orderBookingCall = service.sendEmail(emailRequestModel);
        orderBookingCall.enqueue(new Callback<BaseResponseModel>() {

            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                // A 2xx reply is only a success when the body's status is also true. Otherwise the
                // server's error message is forwarded.
                if (response.isSuccessful()) {
                    if(response.body().isStatus()) {
                        listener.onEmailSendSuccess();
                    } else {
                        listener.onEmailSendFailure(response.body().getErrorMessage());
                    }
                } else {
                    // HTTP error codes yield the fixed retry message.
                    listener.onEmailSendFailure("Something went wrong.\nPlease try again.");
                }

            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                // Transport failures are passed on only while hasNetwork() returns true.
                if (MGDApplication.hasNetwork()) {
                    listener.onEmailSendFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }
}
