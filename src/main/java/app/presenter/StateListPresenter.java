/*
 * Loads state lists for a StateListView by two routes that share one view field and identical
 * reply handling. loadStates sends a code to getStateList, and loadStatesForCountry sends a
 * country name to getNationStateList; both log the URL first. In each, a 2xx body with status true
 * goes whole to showStates, and status false shows its error text. A non-2xx reply, or a failure
 * while online, shows a fixed apology. Calls made by either method can be in flight together, and
 * each reply calls showStates on its own, so the list on screen is from whichever arrives last.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.StateListView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.GetStateList;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StateListPresenter extends BasePresenter {
    private StateListView view;
    public StateListPresenter(Context context, StateListView view) {
        // Only the view is stored here; no init call is made.
        super(context);
        this.view=view;
    }

    public void loadStates(String code)
    {
        // The code is passed to getStateList unchanged.
        Call<GetStateList> call=apiService.getStateList(code);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<GetStateList>() {
            @Override
            public void onResponse(final Call<GetStateList> call, final Response<GetStateList> response) {
                if(response.isSuccessful())
                {
                    GetStateList list = response.body();
                    if(list.isStatus()){
                        // list and response.body() are the same parsed object, so the whole
                        // checked body reaches the view.
                        view.showStates(response.body());
                    }
                    else{
                        // For example, a 200 reply with status false shows that body's own error
                        // text.
                        view.showMessage(response.body().getErrorMessageOrDefault());
                    }
                }
                else
                {
                    // Reached when response.isSuccessful() is false; the generic message is shown.
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }

            }

            @Override
            public void onFailure(Call<GetStateList> call, Throwable t) {
                if (MGDApplication.isOnline()) {
                    // While offline the failure is dropped and no message appears.
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });

    }

    /**
     * Uses a different endpoint and input from loadStates, but hands its results to the same
     * showStates, so the view cannot tell which method produced a list.
     */
    public void loadStatesForCountry(String countryName) {
        Call<GetStateList> call = apiService.getNationStateList(countryName);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<GetStateList>() {
            @Override
            public void onResponse(final Call<GetStateList> call, final Response<GetStateList> response) {
                if(response.isSuccessful())
                {
                    GetStateList list = response.body();
                    if(list.isStatus()){
                        // The whole body goes to the same showStates used by loadStates.
                        view.showStates(response.body());
                    }
                    else{
                        view.showMessage(response.body().getErrorMessageOrDefault());
                    }
                }
                else
                {
                    // For example, a 404 reply skips the body and shows this fixed text.
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }

            }

            @Override
            public void onFailure(Call<GetStateList> call, Throwable t) {
                if (MGDApplication.isOnline()) {
                    // As in loadStates, an offline failure makes no view call.
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
