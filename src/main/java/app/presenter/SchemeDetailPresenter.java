/*
 * Loads one scheme by id and hands its details to a SchemeDetailView. The constructor calls
 * BasePresenter.init first and only then stores the view. When the HTTP status succeeds and the
 * body's status flag is true, the result is unwrapped with getSchemeDetails, so the view receives
 * only the inner details. Error paths call showSchemeDetailError, with the body's message or
 * default for a false flag. An HTTP error, or a transport failure while online, passes a fixed
 * text instead.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.SchemeDetailView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.SchemeDetailResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Scheme Detail Presenter
 */
public class SchemeDetailPresenter extends BasePresenter {

    private SchemeDetailView view;

    public SchemeDetailPresenter(Context context, SchemeDetailView view) {
        super(context);
        init(context,view);
        this.view = view;
    }

    public void fetchSchemeDetail(String schemeId){
        // schemeId is sent as given; how it appears in the URL is set by ApiService.
        Call<SchemeDetailResponseModel> call = apiService.getSchemeById(schemeId);

        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<SchemeDetailResponseModel>() {

            @Override
            public void onResponse(Call<SchemeDetailResponseModel> call, Response<SchemeDetailResponseModel> response) {
                if (response.isSuccessful()) {
                    SchemeDetailResponseModel schemeDetailResponse = response.body();
                    if (schemeDetailResponse.isStatus()) {
                        // Only the nested details object reaches the view, not the surrounding
                        // response.
                        view.onSchemeDetailLoaded(schemeDetailResponse.getSchemeDetails());
                    } else {
                        view.showSchemeDetailError(schemeDetailResponse.getErrorMessageOrDefault());
                    }
                } else {
                    view.showSchemeDetailError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<SchemeDetailResponseModel> call, Throwable t) {
                // Offline failures are dropped without a message.
                if (MGDApplication.isOnline()) {
                    view.showSchemeDetailError("Sorry, an unexpected error occurred. Please try again later");
                }
            }


        });
    }
}
