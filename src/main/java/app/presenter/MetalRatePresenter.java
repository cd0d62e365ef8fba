/*
 * Sends metal rate configuration changes and reads rate configuration and country lists from the
 * server, reporting each through its own method pair on one AccountCountryView. loadAccount sends
 * an add request and loadMetalRates a delete request. Both take the same request model type and
 * both get back a ViewAccountResponseModel. loadMetalRateConfiguration and
 * loadAdvancePurchaseCountries each take a type string. Each method queues its own call, so
 * several can be in flight at once, and results reach the view in whatever order the replies
 * arrive.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.AccountCountryView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseCountryList;
import caltelin.qburst.com.caltelin.models.GetMetalRateConfigurationResponse;
import caltelin.qburst.com.caltelin.models.MetalRateConfiguraionRequestModel;
import caltelin.qburst.com.caltelin.models.ViewAccountResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MetalRatePresenter extends BasePresenter {
    private AccountCountryView view;

    public MetalRatePresenter(Context context, AccountCountryView accountView) {
        super(context);
        // init runs here before the view field is set. init does not read this field, and the
        // callbacks run only after a load method queues a call, so the order has no effect on
        // them.
        BasePresenter.init(context,accountView);
        this.view = accountView;
    }

    /**
     * Sends the model to the add-configuration endpoint and passes the returned account model to
     * showAccount.
     */
    public void loadAccount(MetalRateConfiguraionRequestModel metalRateRequestModel) {
        Call<ViewAccountResponseModel> call = apiService.addMetalRateConfiguration(metalRateRequestModel);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<ViewAccountResponseModel>() {
            @Override
            public void onFailure(Call<ViewAccountResponseModel> call, Throwable t) {
                if (MGDApplication.isOnline()) {
                    view.showError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<ViewAccountResponseModel> call, Response<ViewAccountResponseModel> response) {
                // Any 2xx body reaches showAccount without a status check, so a false status flag
                // inside the model is left to the view.
                if (response.isSuccessful()) {
                    ViewAccountResponseModel responseModel = response.body();
                    view.showAccount(responseModel);
                } else {
                    view.showError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });

    }

    public void loadMetalRates(MetalRateConfiguraionRequestModel metalRateRequestModel) {

        // Sends the same request model type to the delete-configuration endpoint. Results go to
        // showAccountDetails and showInfo, kept apart from loadAccount's showAccount and
        // showError.
        Call<ViewAccountResponseModel> call = apiService.deleteMetalRateConfiguration(metalRateRequestModel);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<ViewAccountResponseModel>() {
            @Override
            public void onFailure(Call<ViewAccountResponseModel> call, Throwable t) {
                if (MGDApplication.isOnline()) {
                    view.showInfo("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<ViewAccountResponseModel> call, Response<ViewAccountResponseModel> response) {
                if (response.isSuccessful()) {
                    ViewAccountResponseModel responseModel = response.body();
                    view.showAccountDetails(responseModel);
                } else {
                    view.showInfo("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });

    }

    public void loadMetalRateConfiguration(String type) {


        // The type string is passed unchanged. A 2xx body goes to showMetalRateConfig without a
        // status check, and errors use showMessage.
        Call<GetMetalRateConfigurationResponse> call = apiService.getMetalRateConfiguration(type);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<GetMetalRateConfigurationResponse>() {
            @Override
            public void onFailure(Call<GetMetalRateConfigurationResponse> call, Throwable t) {
                if (MGDApplication.isOnline()) {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<GetMetalRateConfigurationResponse> call, Response<GetMetalRateConfigurationResponse> response) {
                if (response.isSuccessful()) {
                    view.showMetalRateConfig(response.body());
                } else {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });

    }
    public void loadAdvancePurchaseCountries(String type) {
        Call<AdvancePurchaseCountryList> call = apiService.getCountries(type);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<AdvancePurchaseCountryList>() {
            @Override
            public void onFailure(Call<AdvancePurchaseCountryList> call, Throwable t) {
                if (MGDApplication.isOnline()) {
                    view.showWarning("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<AdvancePurchaseCountryList> call, Response<AdvancePurchaseCountryList> response) {
                if (response.isSuccessful()) {
                    AdvancePurchaseCountryList responseModel = response.body();
                    // This is the one method in the class that checks the status flag: a 2xx reply
                    // with status false shows the server's error text as a warning instead of the
                    // list.
                    if (responseModel.isStatus()) {
                        view.showCountries(responseModel);
                    } else {
                        view.showWarning(responseModel.getErrorMessage());
                    }
                } else {
                    view.showWarning("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }

}
