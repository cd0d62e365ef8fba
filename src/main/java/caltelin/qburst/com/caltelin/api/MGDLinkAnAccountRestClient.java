/*
 * Submits a LinkedAccountsModel to link an account and reports to a LinkAnAccountAPIInterface.
 * linkAnAccount enqueues the call, and the callback reduces the BaseResponseModel to a signal.
 * Success carries no data, and failure carries either the server's error message (a 2xx reply with
 * status false) or fixed generic text (any other HTTP code).
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.LinkAnAccountAPIInterface;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.LinkedAccountsModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDLinkAnAccountRestClient extends MGDBaseRestClient {

    private LinkAnAccountAPIInterface listener;

    public MGDLinkAnAccountRestClient(Context context, LinkAnAccountAPIInterface linkAnAccountAPIInterface) {
        super(context);
        getInstance(context, linkAnAccountAPIInterface);
        this.listener = linkAnAccountAPIInterface;
    }

    public void linkAnAccount(LinkedAccountsModel requestModel) {
        Call<BaseResponseModel> call = service.linkAnAccount(requestModel);
        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                // The unbraced else covers every non-2xx reply, whatever its body holds.
                if (response.isSuccessful()) {
                    if (response.body().isStatus())
                        listener.onLinkAnAccountSuccess();
                    else
                        listener.onLinkAnAccountFailure(response.body().getErrorMessage());
                } else
                    listener.onLinkAnAccountFailure("Something went wrong.\nPlease try again.");
            }

            // When hasNetwork is false, a transport failure is dropped without any callback.
            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                //Don't do anything if network is not there.
                if (MGDApplication.hasNetwork())
                    listener.onLinkAnAccountFailure("Something went wrong.\nPlease try again.");
            }
        });
    }
}
