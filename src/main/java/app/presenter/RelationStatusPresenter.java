/*
 * Loads the list of relation statuses and hands it to a RelationStatusView. loadRelationStatus
 * takes no input, logs the URL, queues the call, and handles the reply asynchronously. A 2xx body
 * with status true gives showRelationStatuses its data. Status false, a non-2xx reply or an online
 * failure goes to showRelationStatusError, and an offline failure makes no view call.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.RelationStatusView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.RelationStatusResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RelationStatusPresenter extends BasePresenter {
    private RelationStatusView view;

    public RelationStatusPresenter(Context context, RelationStatusView view) {
        super(context);
        // init is handed the view as an argument before the field below is assigned.
        init(context,view);
        this.view=view;
    }

    public void loadRelationStatus()
    {
        // The request carries no arguments, so every call asks for the same list.
        Call<RelationStatusResponseModel> call=apiService.getRelations();
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<RelationStatusResponseModel>() {
            @Override
            public void onResponse(Call<RelationStatusResponseModel> call, Response<RelationStatusResponseModel> response) {
                if(response.isSuccessful())
                {
                    // body() is read up to twice here; Retrofit returns the same parsed object
                    // each time.
                    if( response.body().isStatus())
                    {
                        // Only the data part is passed on, so the view never sees the status flag.
                        view.showRelationStatuses(response.body().getData());
                    }
                    else
                    {
                        // Errors go to showRelationStatusError rather than a generic message
                        // method; for example, status false with an error text yields that text
                        // here.
                        view.showRelationStatusError(response.body().getErrorMessageOrDefault());
                    }
                }
                else
                {
                    // Reached when response.isSuccessful() is false; the body is not read here.
                    view.showRelationStatusError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<RelationStatusResponseModel> call, Throwable t) {
                if (MGDApplication.isOnline()) {
                    // While offline the failure is dropped silently.
                    view.showRelationStatusError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });

    }
}
