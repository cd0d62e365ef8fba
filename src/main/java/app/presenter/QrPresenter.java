package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.network.ApiService;
import app.ui.callbacks.QrView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.QrRequestModel;
import caltelin.qburst.com.caltelin.models.QrResponseModel;
import w9.Call;
import w9.Callback;
import w9.Response;

public class QrPresenter extends BasePresenter {
    private QrView view;
    public QrPresenter(Context context, QrView view) {
        super(context);
        init(context,view);
        this.view=view;
    }

    /**
     * Requests a QR code for the given model and shows either its data or a message.
     */
    public void generateQr(QrRequestModel model)
    {
        Call<QrResponseModel> call=ApiService.generateQr(model);
        AnalyticsHelper.trackApiCall(call.d().i());
        call.enqueue(new Callback<QrResponseModel>() {
            @Override
            public void onResponse(Call<QrResponseModel> call, Response<QrResponseModel> response) {
                if(response.e())
                {
                    QrResponseModel model=response.a();
                    // Only a true isStatus() reaches showQrCode. When it is false, the server's
                    // message is shown instead.
                    if(model.isStatus())
                    {
                        view.showQrCode(model.getData());
                    }
                    else
                    {
                        view.showMessage(model.getErrorMessageOrDefault());
                    }
                }
                else
                {
                    // Reached when response.e() is false; the body is not read here.
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<QrResponseModel> call, Throwable t) {
                // Failures while offline show no message.
                if (MGDApplication.isOnline()) {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });

    }
}
