/*
 * Requests a QR code for a QrRequestModel and passes the result to a QrView. generateQr logs the
 * URL, queues the call, and branches when Retrofit calls back. A 2xx body with status true gives
 * showQrCode only its data, and status false shows the body's error text. A failure while online
 * shows a fixed apology, and an offline failure makes no view call.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.QrView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.QrRequestModel;
import caltelin.qburst.com.caltelin.models.QrResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QrPresenter extends BasePresenter {
    private QrView view;
    public QrPresenter(Context context, QrView view) {
        super(context);
        // init is handed the view as an argument before the field below is assigned.
        init(context,view);
        this.view=view;
    }

    public void generateQr(QrRequestModel model)
    {
        // The request model is sent to createQrCode as given.
        Call<QrResponseModel> call=apiService.createQrCode(model);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<QrResponseModel>() {
            @Override
            public void onResponse(Call<QrResponseModel> call, Response<QrResponseModel> response) {
                if(response.isSuccessful())
                {
                    // This local shadows the parameter model, so from here on it refers to the
                    // response, not the request.
                    QrResponseModel model=response.body();
                    if(model.isStatus())
                    {
                        // Only the data part reaches the view, so the status and error fields stay
                        // here.
                        view.showQrCode(model.getData());
                    }
                    else
                    {
                        view.showMessage(model.getErrorMessageOrDefault());
                    }
                }
                else
                {
                    // Reached when response.isSuccessful() is false; the body is not read here.
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<QrResponseModel> call, Throwable t) {
                if (MGDApplication.isOnline()) {
                    // While offline the failure is dropped without any view call.
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });

    }
}
