/*
 * Loads the nationality list for a code and delivers it to a NationalityView. loadNationalities
 * logs the URL and queues the call, and the reply arrives asynchronously. A 2xx body with status
 * true goes whole to showNationalities, and status false shows its error text. A non-2xx reply, or
 * a failure while online, shows a fixed apology.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.NationalityView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.GetNationalityList;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NationalityListPresenter extends BasePresenter {
    private NationalityView view;

    public NationalityListPresenter(Context context, NationalityView view) {
        // Only the view is stored here; no init call is made.
        super(context);
        this.view = view;
    }
    public void loadNationalities(String code)
    {
        // The code is passed to getNationalityList unchanged.
        Call<GetNationalityList> call = apiService.getNationalityList(code);
        AnalyticsHelper.trackApiCall(call.request().url());
        call.enqueue(new Callback<GetNationalityList>() {
            @Override
            public void onResponse(Call<GetNationalityList> call, Response<GetNationalityList> response) {
                if (response.isSuccessful()) {
                    GetNationalityList list = response.body();
                    if (list.isStatus()) {
                        // list and response.body() are the same parsed object, so the whole
                        // checked body reaches the view.
                        view.showNationalities(response.body());
                    } else {

                        // For example, a 200 reply with status false shows that body's own error
                        // text.
                        view.showMessage(response.body().getErrorMessageOrDefault());
                    }
                } else {
                    // Reached when response.isSuccessful() is false; the generic message is shown.
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<GetNationalityList> call, Throwable t) {
                if (MGDApplication.isOnline()) {
                    // While offline the failure is dropped and no message appears.
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
