/*
 * Requests an OTP from the backend and hands the listener either a string from the reply's data or
 * an error message. sendOTP enqueues the call built by the inherited service. The callback first
 * checks the HTTP result, then the body's status flag, then whether data is present. Only the
 * field from the data object is passed on, not the whole response.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.SendOTPAPIInterface;
import caltelin.qburst.com.caltelin.models.SendOTPRequestModel;
import caltelin.qburst.com.caltelin.models.SendOTPResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDSendOTPAPIRestClient extends MGDBaseRestClient {
    /**
     * Gets onOTPSendSuccess with a string, or onOTPSendFailure with a message.
     */
    private SendOTPAPIInterface listener;

    public MGDSendOTPAPIRestClient(Context context, SendOTPAPIInterface listner) {
        super(context);
        getInstance(context,listner);
        this.listener = listner;
    }

    public void sendOTP(SendOTPRequestModel sendOTPRequestModel) {
        Call<SendOTPResponseModel> sendOTPResponseModelCall = service.sendOTP(sendOTPRequestModel);
        sendOTPResponseModelCall.enqueue(new Callback<SendOTPResponseModel>() {

            @Override
            public void onResponse(Call<SendOTPResponseModel> call, Response<SendOTPResponseModel> response) {
                if (response.isSuccessful()) {
                    if(response.body().isStatus()) {
                        // A successful reply may omit data. In that case success is still
                        // reported, but with an empty string instead of getField(). For example,
                        // status true with null data calls onOTPSendSuccess("").
                        if(response.body().getData() != null) {
                            listener.onOTPSendSuccess(response.body().getData().getField());
                        } else {
                            listener.onOTPSendSuccess("");
                        }
                    } else {
                        // Status false forwards the server's error text.
                        listener.onOTPSendFailure(response.body().getErrorMessage());
                    }
                } else {
                    // Non-2xx codes get the generic message.
                    listener.onOTPSendFailure("Something went wrong.\nPlease try again.");
                }

            }

            @Override
            public void onFailure(Call<SendOTPResponseModel> call, Throwable t) {
                // No callback is made for transport errors when hasNetwork() is false.
                if (MGDApplication.hasNetwork()) {
                    listener.onOTPSendFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }
}
