/*
 * Sends an OTP request and reports through a FormErrorView. A 2xx reply with a true status leads
 * to showFormFieldError, using the field and error from the response data, or two empty strings
 * when there is no data. A false status, a non-2xx code, or a transport failure while online leads
 * to showFormError.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.callbacks.FormErrorView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.SendOTPRequestModel;
import caltelin.qburst.com.caltelin.models.SendOTPResponseModel;

public class OtpPresenter extends BasePresenter {

    /**
     * The view receives every outcome of sendOtp.
     */
    private FormErrorView view;

    public OtpPresenter(Context context, FormErrorView view) {
        super(context);
        BasePresenter.init(context, view);
        this.view = view;
    }

    /**
     * The request model is passed straight to apiService.sendOtp.
     */
    public void sendOtp(SendOTPRequestModel request){

        Call<SendOTPResponseModel> call = apiService.sendOtp(request);

        //Track api hit
        AnalyticsHelper.trackApiCall(call.request().url());

        Callback<SendOTPResponseModel> callback = new Callback<SendOTPResponseModel>(){
            @Override
            public void onFailure(Call<SendOTPResponseModel> call, Throwable throwable) {
                if (MGDApplication.isOnline()){
                    view.showFormError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<SendOTPResponseModel> call, Response<SendOTPResponseModel> response) {
                if (response.isSuccessful()){
                    if (response.body().isStatus()){
                        // With data, for example a field name and its error text, both are passed
                        // to showFormFieldError. Without data, the view still gets a
                        // showFormFieldError call, so that call also marks a successful send.
                        if (response.body().getData() != null){
                            view.showFormFieldError(response.body().getData().getField(),
                                    response.body().getData().getError());
                        }else {
                            // This uses empty strings rather than the nulls that
                            // AdvancePurchasePresenter.sendOtp passes, so the view gets two
                            // non-null values.
                            view.showFormFieldError("", "");
                        }
                    }else {
                        view.showFormError(response.body().getErrorMessageOrDefault());
                    }
                }else {
                    view.showFormError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        };
        // The result arrives later on the callback.
        call.enqueue(callback);
    }

}
