/*
 * Fetches advance plans for a customer and passes the result to an AdvancePlansView.
 * loadAdvancePlans builds a Retrofit call from the inherited apiService, reports the call's URL to
 * AnalyticsHelper, then enqueues it. The callback later picks one view method. A 2xx reply whose
 * status flag is true goes to showAdvancePlans with its data. Every other outcome goes to
 * showMessage, except a transport failure while MGDApplication.isOnline() is false, which reports
 * nothing.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.callbacks.AdvancePlansView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.GetAdvancePlans;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

public class AdvancePlansPresenter extends BasePresenter {

    /**
     * The callback reads this field when the reply arrives, not when the request is made.
     */
    private AdvancePlansView view;

    public AdvancePlansPresenter(Context context, AdvancePlansView view) {
        super(context);
        this.view = view;
        BasePresenter.init(context, view);
    }

    //Load advance plan details
    public void loadAdvancePlans(String customerId, String planName){

        String details = planName;

        // If MGDUtils.isNotEmpty accepts planName, for example "Gold", the value is sent
        // unchanged. If it rejects planName, the literal four-letter text "null" is sent, so the
        // service receives that string rather than a Java null.
        if (!MGDUtils.isNotEmpty(planName)){
            details = "null";
        }

        Call<GetAdvancePlans> call = apiService.getAdvancePlans(customerId, details);

        //Track api hit
        AnalyticsHelper.trackApiCall(call.request().url());

        Callback<GetAdvancePlans> callback = new Callback<GetAdvancePlans>(){
            @Override
            public void onFailure(Call<GetAdvancePlans> call, Throwable throwable) {
                if (MGDApplication.isOnline()){
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<GetAdvancePlans> call, Response<GetAdvancePlans> response) {
                if (response.isSuccessful()){
                    GetAdvancePlans responseBody = response.body();
                    if (responseBody.isStatus()){
                        view.showAdvancePlans(responseBody.getData());
                    }else {
                        //error
                        view.showMessage(responseBody.getErrorMessageOrDefault());
                    }
                }else {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        };
        // enqueue returns at once and Retrofit calls back later, so no code after this line can
        // assume the view has been updated.
        call.enqueue(callback);
    }

}
