/*
 * Fetches menu content for a country and brand and hands the result to a CmsView. loadCmsContent
 * builds the call from the inherited apiService, records its URL with AnalyticsHelper, then queues
 * it. onResponse sorts the reply into one of three outcomes, and onFailure handles transport
 * errors.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.CmsView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.CMSResponseModel;

/**
 * Loads CMS content and routes it to CmsView. Success sends only the data part; every error goes
 * through showCmsError.
 */
public class CmsPresenter extends BasePresenter {

    private CmsView view;

    public CmsPresenter(CmsView view1, Context context) {
        super(context);
        BasePresenter.init(context, view1);

        this.view = view1;
    }

    /**
     * To get cms content from the backend service
     */
    public void loadCmsContent(String currentCountryId, String currentBrandId, String accessToken) {


        Call<CMSResponseModel> call = apiService.getMenuByLocation(currentCountryId, currentBrandId, accessToken);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<CMSResponseModel>() {
            @Override
            public void onResponse(Call<CMSResponseModel> call, Response<CMSResponseModel> response) {

                // A non-2xx code skips the body and shows a fixed message. A 2xx reply is then
                // judged by its own status flag, so the server's message is shown when that flag
                // is false.
                if (response.isSuccessful()) {

                    CMSResponseModel cmsResponseModel = response.body();

                    if (cmsResponseModel.isStatus()) {
                        view.showCmsContent(cmsResponseModel.getData());
                    } else {
                        view.showCmsError(cmsResponseModel.getErrorMessageOrDefault());
                    }

                } else {
                    view.showCmsError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<CMSResponseModel> call, Throwable t) {

                // When the device reports offline, a transport failure produces no view callback
                // at all, so the screen is left as it was.
                if (MGDApplication.isOnline())
                    view.showCmsError("Sorry, an unexpected error occurred. Please try again later");
            }
        });

    }
}
