/*
 * Uploads an ID card image together with a transaction id, notes and card details as a multipart
 * request, and reports the result to an AdvanceCustomerInfoView. The call is enqueued, so
 * fetchAdvanceCustomer returns before any view method runs. A true status passes the whole
 * response model to showIdCardUploaded, while every error path goes through showMessage.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.callbacks.AdvanceCustomerInfoView;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.AdvanceCustomerResponseModel;

public class AdvanceCustomerPresenter extends BasePresenter{
    private AdvanceCustomerInfoView view;
    public AdvanceCustomerPresenter(Context context,AdvanceCustomerInfoView view){
        super(context);
        this.view = view;
        init(context,view);
    }
    /**
     * All four parts go to uploadIdCard unchanged; the method only builds, logs and enqueues the
     * call.
     */
    public void fetchAdvanceCustomer(MultipartBody.Part image,RequestBody transactionId,RequestBody notes,RequestBody cardDetails){
        Call<AdvanceCustomerResponseModel> call = apiService.uploadIdCard(image,transactionId,notes,cardDetails);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<AdvanceCustomerResponseModel>() {
            @Override
            public void onFailure(Call<AdvanceCustomerResponseModel> call, Throwable t) {
                // Failures are reported only while MGDApplication.isOnline() returns true, so
                // offline failures stay silent.
                if(MGDApplication.isOnline())
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<AdvanceCustomerResponseModel> call, Response<AdvanceCustomerResponseModel> response) {
                if(response.isSuccessful()){
                    AdvanceCustomerResponseModel advanceCustomerResponseModel = response.body();
                    // A 2xx reply can still carry status false, in which case the server's
                    // message, or its default, is shown instead.
                    if(advanceCustomerResponseModel.isStatus()){
                        view.showIdCardUploaded(advanceCustomerResponseModel);
                    }else view.showMessage(advanceCustomerResponseModel.getErrorMessageOrDefault());
                }else{
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
