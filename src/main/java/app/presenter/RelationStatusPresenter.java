package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.network.ApiService;
import app.ui.callbacks.RelationStatusView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.RelationStatusResponseModel;
import w9.Call;
import w9.Callback;
import w9.Response;

public class RelationStatusPresenter extends BasePresenter {
    private RelationStatusView view;

    public RelationStatusPresenter(Context context, RelationStatusView view) {
        super(context);
        init(context,view);
        this.view=view;
    }

    /**
     * Loads the relation status options; it takes no parameters.
     */
    public void loadRelationStatus()
    {
        Call<RelationStatusResponseModel> call=ApiService.getRelationStatus();
        AnalyticsHelper.trackApiCall(call.d().i());
        call.enqueue(new Callback<RelationStatusResponseModel>() {
            @Override
            public void onResponse(Call<RelationStatusResponseModel> call, Response<RelationStatusResponseModel> response) {
                if(response.e())
                {
                    // Only getData() reaches showRelationStatuses. Every error path goes to
                    // showRelationStatusError.
                    if( response.a().isStatus())
                    {
                        view.showRelationStatuses(response.a().getData());
                    }
                    else
                    {
                        view.showRelationStatusError(response.a().getErrorMessageOrDefault());
                    }
                }
                else
                {
                    // Reached when response.e() is false; the body is not read here.
                    view.showRelationStatusError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<RelationStatusResponseModel> call, Throwable t) {
                // Failures while offline stay silent.
                if (MGDApplication.isOnline()) {
                    view.showRelationStatusError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });

    }
}
