/*
 * Submits an OTP verification request and reports the outcome to an OtpVerifyView. verifyOtp
 * queues the call. A 2xx reply with status true passes the body's data to showVerifyOtp, and a
 * false status passes the server's error message to showOtpVerifyError. A non-2xx reply, or a
 * network failure while online, shows the generic text.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.OtpVerifyView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.VerifyOTPRequestModel;
import caltelin.qburst.com.caltelin.models.VerifyOTPResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpVerifyPresenter extends BasePresenter {
    private OtpVerifyView view;

    public OtpVerifyPresenter(Context context, OtpVerifyView verifyView) {
        super(context);
        // init is called before the view field is set. The callbacks read the field only after
        // verifyOtp queues a request, so the order does not affect them.
        BasePresenter.init(context,verifyView);
        this.view = verifyView;
    }

    public void verifyOtp(VerifyOTPRequestModel model) {

        Call<VerifyOTPResponseModel> call = apiService.verifyOtp(model);
        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<VerifyOTPResponseModel>() {
            @Override
            public void onFailure(Call<VerifyOTPResponseModel> call, Throwable t) {
                // An offline failure reports nothing, so an attempt made without a network gets no
                // error from this presenter.
                if (MGDApplication.isOnline()) {
                    view.showOtpVerifyError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<VerifyOTPResponseModel> call, Response<VerifyOTPResponseModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        view.showVerifyOtp(response.body().getData());
                    } else {
                        view.showOtpVerifyError(response.body().getErrorMessage());
                    }
                } else {
                    view.showOtpVerifyError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
