/*
 * Requests a new transaction id from the server and reports it to an ErrorMessageView. The call
 * takes no arguments; it is logged by URL and enqueued. On a true status, only the id string from
 * the response data is passed on, while all errors use showError.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.callbacks.ErrorMessageView;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.TransactionIdResponseModel;

public class TransactionIdPresenter extends BasePresenter{
    private ErrorMessageView view;

    public TransactionIdPresenter(Context context,ErrorMessageView view){
        super(context);
        this.view = view;
    }

    public void fetchTransactionId(){
        Call<TransactionIdResponseModel> call = apiService.generateTransactionId();
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<TransactionIdResponseModel>() {
            @Override
            public void onFailure(Call<TransactionIdResponseModel> call, Throwable t) {
                // An offline failure is not reported.
                if(MGDApplication.isOnline())
                    view.showError("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<TransactionIdResponseModel> call, Response<TransactionIdResponseModel> response) {
                if(response.isSuccessful()){
                    TransactionIdResponseModel transactionIdResponseModel = response.body();
                    // A 2xx reply can still carry status false; then the server's message goes to
                    // showError.
                    if(transactionIdResponseModel.isStatus()){
                        // The id reaches the view through showMessage, kept apart from showError,
                        // which carries only failures.
                        view.showMessage(transactionIdResponseModel.getData().getTransactionId());
                    }else{
                        view.showError(transactionIdResponseModel.getErrorMessageOrDefault());
                    }
                }else{
                    view.showError("Sorry, an unexpected error occurred. Please try again later");
                }


            }
        });
    }
}
