package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.network.ApiService;
import app.ui.callbacks.NationalityView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.GetNationalityList;
import w9.Call;
import w9.Callback;
import w9.Response;

public class NationalityListPresenter extends BasePresenter {
    private NationalityView view;

    public NationalityListPresenter(Context context, NationalityView view) {
        super(context);
        this.view = view;
    }
    /**
     * Fetches nationalities for the given code. The whole response model, not only its data, goes
     * to showNationalities.
     */
    public void loadNationalities(String code)
    {
        Call<GetNationalityList> call = ApiService.getNationalityList(code);
        AnalyticsHelper.trackApiCall(call.d().i());
        call.enqueue(new Callback<GetNationalityList>() {
            @Override
            public void onResponse(Call<GetNationalityList> call, Response<GetNationalityList> response) {
                if (response.e()) {
                    GetNationalityList list = response.a();
                    // With status false the server's message is shown and no list reaches the
                    // view.
                    if (list.isStatus()) {
                        view.showNationalities(response.a());
                    } else {

                        view.showMessage(response.a().getErrorMessageOrDefault());
                    }
                } else {
                    // Reached when response.e() is false; the generic message is shown.
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<GetNationalityList> call, Throwable t) {
                // Failures while offline show nothing.
                if (MGDApplication.isOnline()) {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
