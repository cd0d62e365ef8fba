/*
 * Submits a scheme booking as a multipart request with an image part and text fields, and reports
 * the outcome to a RetryView. The constructor stores the view and then runs BasePresenter.init.
 * When the HTTP status succeeds and the body's status flag is true, onRetry is called. A false
 * flag shows the body's message or default through showMessage. An HTTP error code, or a transport
 * failure while online, shows a fixed text.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.RetryView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Scheme Booking Presenter
 */
public class SchemeBookingPresenter extends BasePresenter {

    private RetryView view;

    public SchemeBookingPresenter(Context context, RetryView view) {
        super(context);
        this.view = view;
        init(context,view);
    }


    /**
     * Every field arrives already wrapped as a RequestBody, and the image as a MultipartBody.Part
     * built by the caller.
     */
    public void bookScheme(MultipartBody.Part uploadImg, RequestBody schemeName, RequestBody name, RequestBody mail,
                           RequestBody mobile, RequestBody city, RequestBody state, RequestBody coutry, RequestBody remark) {
        // The image part comes first in this method's parameters but last in
        // reportIssueWithAttachment. The other parts keep their order, so each argument lines up
        // with the matching part in ApiService.
        Call<BaseResponseModel> call = apiService.reportIssueWithAttachment(schemeName,name,mail,mobile,city,state,coutry,remark,uploadImg);

        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<BaseResponseModel>() {

            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                if (response.isSuccessful()) {
                    BaseResponseModel baseResponse = response.body();
                    if (baseResponse.isStatus()) {
                        // onRetry is the only success signal; the body's content beyond its status
                        // is not used.
                        view.onRetry();
                    } else {
                        view.showMessage(response.body().getErrorMessageOrDefault());
                    }
                } else {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                // When offline, a failure shows nothing.
                if (MGDApplication.isOnline()) {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }



        });
    }



}
