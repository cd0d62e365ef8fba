/*
 * Drives the server calls behind an advance purchase: checking a customer, loading countries,
 * loading states for a country, loading stores for a country and state, and sending an OTP. Every
 * method follows the same order: build the call from apiService, hand its URL to AnalyticsHelper,
 * then enqueue it. All five callbacks report to one shared AdvancePurchaseView. Each request has
 * its own error method (showEmptyState, showLoadError, showApiError, showStoresError,
 * showOtpError), so the screen can tell which step failed. A transport failure reaches the view
 * only while MGDApplication.isOnline() is true.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.callbacks.AdvancePurchaseView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.AdvanceCheckCustomer;
import caltelin.qburst.com.caltelin.models.AdvanceCustomerCheckRequestModel;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseCountryList;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseStateList;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseStoresList;
import caltelin.qburst.com.caltelin.models.SendOTPRequestModel;
import caltelin.qburst.com.caltelin.models.SendOTPResponseModel;

public class AdvancePurchasePresenter extends BasePresenter {

    /**
     * Several requests can be in flight at the same time, so their callbacks may reach this view
     * in any order.
     */
    private AdvancePurchaseView view;

    public AdvancePurchasePresenter(Context context, AdvancePurchaseView view) {
        super(context);
        this.view = view;
        BasePresenter.init(context, view);
    }

    //Load customer check details
    public void checkCustomer(AdvanceCustomerCheckRequestModel customerCheckRequestModel){

        // The request model goes straight to the service and is not checked here.
        Call<AdvanceCheckCustomer> call = apiService.checkCustomer(customerCheckRequestModel);

        //Track api hit
        AnalyticsHelper.trackApiCall(call.request().url());

        Callback<AdvanceCheckCustomer> callback = new Callback<AdvanceCheckCustomer>(){
            @Override
            public void onFailure(Call<AdvanceCheckCustomer> call, Throwable throwable) {
                // onFailure runs when no HTTP response arrives, for example after a network error.
                // The generic text is shown only while online, so an offline failure leaves the
                // screen as it was.
                if (MGDApplication.isOnline()){
                    view.showEmptyState("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<AdvanceCheckCustomer> call, Response<AdvanceCheckCustomer> response) {
                // isSuccessful means a 2xx status code. Any other code gets the generic message,
                // even if the server sent a body.
                if (response.isSuccessful()){
                    AdvanceCheckCustomer responseBody = response.body();
                    // A 2xx reply can still carry status false. In that case the server's own
                    // text, or its default from getErrorMessageOrDefault, is shown.
                    if (responseBody.isStatus()){
                        // Only getData() reaches the view here. The list loaders below pass the
                        // whole response model instead.
                        view.showCustomerCheck(responseBody.getData());
                    }else {
                        view.showEmptyState(responseBody.getErrorMessageOrDefault());
                    }
                }else {
                    view.showEmptyState("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        };
        call.enqueue(callback);
    }


    //Load countries
    public void loadCountries(String status){

        // The status string is passed through unchanged as the only filter on the country list.
        Call<AdvancePurchaseCountryList> call = apiService.getCountries(status);

        //Track api hit
        AnalyticsHelper.trackApiCall(call.request().url());

        Callback<AdvancePurchaseCountryList> callback = new Callback<AdvancePurchaseCountryList>(){
            @Override
            public void onFailure(Call<AdvancePurchaseCountryList> call, Throwable throwable) {
                if (MGDApplication.isOnline()){
                    view.showLoadError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<AdvancePurchaseCountryList> call, Response<AdvancePurchaseCountryList> response) {
                if (response.isSuccessful()){
                    AdvancePurchaseCountryList responseBody = response.body();
                    if (responseBody.isStatus()){
                        // The whole list model goes to showCountries, not just its data.
                        view.showCountries(responseBody);
                    }else {
                        view.showLoadError(responseBody.getErrorMessageOrDefault());
                    }
                }else {
                    view.showLoadError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        };
        call.enqueue(callback);
    }


    //Load states
    public void loadStates(String countryCode){

        // Only the country code is sent. The store lookup in loadStores needs both the country
        // code and the state code.
        Call<AdvancePurchaseStateList> call = apiService.getAdvancePurchaseStates(countryCode);

        //Track api hit
        AnalyticsHelper.trackApiCall(call.request().url());

        Callback<AdvancePurchaseStateList> callback = new Callback<AdvancePurchaseStateList>(){
            @Override
            public void onFailure(Call<AdvancePurchaseStateList> call, Throwable throwable) {
                if (MGDApplication.isOnline()){
                    view.showApiError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<AdvancePurchaseStateList> call, Response<AdvancePurchaseStateList> response) {
                if (response.isSuccessful()){
                    AdvancePurchaseStateList responseBody = response.body();
                    if (responseBody.isStatus()){
                        view.showStates(responseBody);
                    }else {
                        view.showApiError(responseBody.getErrorMessageOrDefault());
                    }
                }else {
                    view.showApiError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        };
        call.enqueue(callback);
    }

    //Load Stores
    public void loadStores(String countryCode, String stateCode){

        // The codes go to getStores in the order country, then state. Both are Strings, so
        // swapping them would still compile.
        Call<AdvancePurchaseStoresList> call = apiService.getStores(countryCode, stateCode);

        //Track api hit
        AnalyticsHelper.trackApiCall(call.request().url());

        Callback<AdvancePurchaseStoresList> callback = new Callback<AdvancePurchaseStoresList>(){
            @Override
            public void onFailure(Call<AdvancePurchaseStoresList> call, Throwable throwable) {
                if (MGDApplication.isOnline()){
                    // Store errors go to showStoresError; offline failures are silent.
                    view.showStoresError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<AdvancePurchaseStoresList> call, Response<AdvancePurchaseStoresList> response) {

                if (response.isSuccessful()){
                    AdvancePurchaseStoresList responseBody = response.body();
                    if (responseBody.isStatus()){
                        view.showStores(responseBody);
                    }else {
                        view.showStoresError(responseBody.getErrorMessageOrDefault());
                    }
                }else {
                    view.showStoresError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        };
        call.enqueue(callback);
    }


    /**
     * A true status is reported through showFieldError rather than a separate success call,
     * carrying any per-field problem the server returned.
     */
    public void sendOtp(SendOTPRequestModel sendOTPRequestModel){

        Call<SendOTPResponseModel> call = apiService.sendOtp(sendOTPRequestModel);

        //Track api hit
        AnalyticsHelper.trackApiCall(call.request().url());

        Callback<SendOTPResponseModel> callback = new Callback<SendOTPResponseModel>(){
            @Override
            public void onFailure(Call<SendOTPResponseModel> call, Throwable throwable) {
                if (MGDApplication.isOnline()){
                    // OTP errors go to showOtpError; offline failures are silent.
                    view.showOtpError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<SendOTPResponseModel> call, Response<SendOTPResponseModel> response) {
                if (response.isSuccessful()){
                    if (response.body().isStatus()){
                        // getData() decides the arguments. With data present, its field and error
                        // are passed, for example a field name and its message. Without data, the
                        // view gets showFieldError(null, null) and must handle both nulls.
                        // OtpPresenter passes empty strings in the same case.
                        if (response.body().getData() != null){
                            view.showFieldError(response.body().getData().getField(),
                                    response.body().getData().getError());
                        }else {
                            view.showFieldError(null, null);
                        }
                    }else {
                        // A false status goes to showOtpError, not showFieldError, so field
                        // problems and request-level errors stay apart.
                        view.showOtpError(response.body().getErrorMessageOrDefault());
                    }
                }else {
                    view.showOtpError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        };
        // The reply is handled later on the callback, so this method returns before the OTP
        // outcome is known.
        call.enqueue(callback);
    }
}
