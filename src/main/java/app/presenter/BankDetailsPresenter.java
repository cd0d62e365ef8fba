/*
 * Loads bank account details for a city and uploads an advance customer's details, reporting both
 * through a BankDetailsView. loadBankDetails reports through showBankDetails or showMessage.
 * loadAdvanceCustomer sends a multipart request and reports through showAdvanceCustomer or
 * showError. The two flows therefore keep separate error channels on the same view. Both methods
 * build the call, report its URL to AnalyticsHelper, then enqueue it. Transport failures surface
 * only while MGDApplication.isOnline() is true.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;
import retrofit2.Response;
import app.ui.callbacks.BankDetailsView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.AdvanceCustomerResponseModel;
import caltelin.qburst.com.caltelin.models.BankDetailsModel;

public class BankDetailsPresenter extends BasePresenter {

    private BankDetailsView view;

    public BankDetailsPresenter(Context context, BankDetailsView view) {
        super(context);
        this.view = view;
        BasePresenter.init(context, view);
    }


    //Load Bank Account Details
    public void loadBankDetails(String city){

        // The city is the only input. On success the whole response model, not just its data, goes
        // to showBankDetails.
        Call<BankDetailsModel> call = apiService.getBankDetails(city);

        //Track api hit
        AnalyticsHelper.trackApiCall(call.request().url());

        Callback<BankDetailsModel> callback = new Callback<BankDetailsModel>(){
            @Override
            public void onFailure(Call<BankDetailsModel> call, Throwable throwable) {
                // The generic message is shown only when the device reports being online, so an
                // offline failure is not reported on this screen.
                if (MGDApplication.isOnline()){
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<BankDetailsModel> call, Response<BankDetailsModel> response) {
                if (response.isSuccessful()){
                    BankDetailsModel responseBody = response.body();
                    if (responseBody.isStatus()){
                        view.showBankDetails(responseBody);
                    }else {
                        //Error
                        view.showMessage(responseBody.getErrorMessageOrDefault());
                    }
                }else {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        };
        call.enqueue(callback);

    }


    //Send advance customer details
    public void loadAdvanceCustomer(RequestBody customerId, RequestBody name, RequestBody email,
                                    RequestBody address, RequestBody mobile, RequestBody countryCode,
                                    RequestBody imei, MultipartBody.Part image){

        // The eight parts go to saveBankDetails in the same order as the parameters. Seven are
        // RequestBody values, so swapping two of them would compile but send the wrong field. The
        // image goes as a MultipartBody.Part.
        Call<AdvanceCustomerResponseModel> call = apiService.saveBankDetails(customerId, name, email, address,
                mobile, countryCode, imei, image);

        //Track api hit
        AnalyticsHelper.trackApiCall(call.request().url());

        Callback<AdvanceCustomerResponseModel> callback = new Callback<AdvanceCustomerResponseModel>(){
            @Override
            public void onFailure(Call<AdvanceCustomerResponseModel> call, Throwable throwable) {
                if (MGDApplication.isOnline()){
                    // Errors from this upload go to showError, not to showMessage, which
                    // loadBankDetails uses.
                    view.showError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<AdvanceCustomerResponseModel> call, Response<AdvanceCustomerResponseModel> response) {
                if (response.isSuccessful()){
                    AdvanceCustomerResponseModel responseBody = response.body();
                    // A 2xx reply with a false status goes to showError with the server's message
                    // or its default. A true status hands the whole response to
                    // showAdvanceCustomer.
                    if (responseBody.isStatus()){
                        view.showAdvanceCustomer(responseBody);
                    }else {
                        //error
                        view.showError(responseBody.getErrorMessageOrDefault());
                    }
                }else {
                    view.showError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        };
        // Nothing here prevents a second upload while one is pending. Each call gets its own
        // callback, and each reports to the same view.
        call.enqueue(callback);

    }
}
