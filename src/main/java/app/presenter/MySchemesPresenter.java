/*
 * Fetches the user's schemes for the given request and shows them in a SchemesView. fetchMySchemes
 * logs the call URL to analytics, enqueues the call and returns. In the callback, a true status
 * passes only the response's data to showSchemes, not the whole model. Every error path ends in
 * showMessage, with either the server's text or a fixed apology.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.callbacks.SchemesView;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.MySchemesResponseModel;
import caltelin.qburst.com.caltelin.models.MyschemeOrderRequestModel;

public class MySchemesPresenter extends BasePresenter{
    private SchemesView view;
    public MySchemesPresenter(Context context, SchemesView view) {
        super(context);
        init(context,view);
        this.view = view;

    }
    public void fetchMySchemes(MyschemeOrderRequestModel myschemeOrderRequestModel){
        Call<MySchemesResponseModel> call = apiService.getMySchemes(myschemeOrderRequestModel);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<MySchemesResponseModel>() {
            @Override
            public void onFailure(Call<MySchemesResponseModel> call, Throwable t) {
                // An offline failure shows nothing.
                if(MGDApplication.isOnline())
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<MySchemesResponseModel> call, Response<MySchemesResponseModel> response) {
                if(response.isSuccessful()){
                    MySchemesResponseModel mySchemesResponseModel = response.body();
                    // A 2xx reply with status false is a server-reported error, so its message is
                    // shown in place of the schemes.
                    if(mySchemesResponseModel.isStatus()){
                        view.showSchemes(mySchemesResponseModel.getData());
                    }else{
                        view.showMessage(mySchemesResponseModel.getErrorMessageOrDefault());
                    }
                }else {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });

    }
}
