/*
 * Loads one brand by integer id and shows it, or an error, on a BrandDetailView. loadBrandDetails
 * queues the request. The callback then chooses among the brand data, the server's error message
 * and a fixed fallback text.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.BrandDetailView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.BrandDetailsResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrandDetailsPresenter extends BasePresenter {
    private BrandDetailView view;

    public BrandDetailsPresenter(BrandDetailView brandDetailView,Context context) {

        super(context);
        view=brandDetailView;
        BasePresenter.init(context,brandDetailView);
    }

    public void loadBrandDetails(int id) {
        // The id is sent unchanged with no range check, so zero or negative values go to the
        // server as given.
        Call<BrandDetailsResponseModel> call = apiService.getBrandById(id);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<BrandDetailsResponseModel>() {
            @Override
            public void onFailure(Call<BrandDetailsResponseModel> call, Throwable t) {
                // While offline, a network failure shows nothing; online, it shows the fallback
                // text.
                if (MGDApplication.isOnline()) {
                    view.showBrandDetailError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onResponse(Call<BrandDetailsResponseModel> call, Response<BrandDetailsResponseModel> response) {
                if (response.isSuccessful()) {

                    // The body is read once into a local and reused for the status check and for
                    // both branches.
                    BrandDetailsResponseModel brandDetailsResponseModel = response.body();
                    if (brandDetailsResponseModel.isStatus()) {
                        view.showBrandDetail(brandDetailsResponseModel.getData());
                    } else {
                        view.showBrandDetailError(brandDetailsResponseModel.getErrorMessage());
                    }
                } else {
                    view.showBrandDetailError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
