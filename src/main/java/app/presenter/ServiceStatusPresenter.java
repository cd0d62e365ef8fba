/*
 * Asks the server for a service status and reports it to a ResponseView. checkServiceStatus sends
 * the request model, logs the URL and queues the call. A 2xx reply with a true status passes the
 * whole BaseResponseModel to showResponse. Every error, whether a false flag, an HTTP error code
 * or a transport failure while online, goes to showMessage.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.ResponseView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.ServiceStatusRequestModel;

/**
 * Service status presenter
 */
public class ServiceStatusPresenter extends BasePresenter {

    private ResponseView view;

    public ServiceStatusPresenter(ResponseView view, Context context) {
        super(context);
        BasePresenter.init(context, view);
        this.view = view;
    }

    /**
     * Check service status
     */
    public void checkServiceStatus(ServiceStatusRequestModel serviceStatusRequestModel) {

        Call<BaseResponseModel> call = apiService.checkServiceStatus(serviceStatusRequestModel);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {

                if (response.isSuccessful()) {
                    BaseResponseModel baseResponseModel = response.body();
                    // A false flag shows the text from getErrorMessageOrDefault instead of the
                    // response.
                    if (baseResponseModel.isStatus()) {
                        view.showResponse(baseResponseModel);
                    } else {
                        view.showMessage(baseResponseModel.getErrorMessageOrDefault());
                    }

                } else {
                    // Non-2xx codes get fixed text, and the body is not read.
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {

                // If the device is offline when the call fails, showMessage is not called and the
                // view gets no reply.
                if (MGDApplication.isOnline())
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
            }
        });

    }
}
