package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.network.ApiService;
import app.ui.callbacks.InvestmentContactView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.InvestmentContactInfo;
import w9.Call;
import w9.Callback;
import w9.Response;

public class InvestmentContactPresenter extends BasePresenter {
    private final InvestmentContactView view;

    public InvestmentContactPresenter(Context context, InvestmentContactView view) {
        super(context);
        this.view = view;
        init(context, view);
    }

    /**
     * Loads investment contact details; it takes no parameters.
     */
    public void loadContactInfo() {
        Call<InvestmentContactInfo> call = ApiService.getInvestmentContactInfo();
        AnalyticsHelper.trackApiCall(call.d().i());

        call.enqueue(new Callback<InvestmentContactInfo>() {
            @Override
            public void onResponse(Call<InvestmentContactInfo> call, Response<InvestmentContactInfo> response) {
                if (response.e()) {
                    InvestmentContactInfo info = response.a();
                    // With status true the whole model goes to showContactInfo. With status false
                    // its error message is shown.
                    if (info.isStatus()) {
                        view.showContactInfo(response.a());
                    } else {
                        view.showMessage(response.a().getErrorMessageOrDefault());
                    }
                } else {
                    // Reached when response.e() is false; the generic message is shown.
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<InvestmentContactInfo> call, Throwable t) {
                // Failures while offline stay silent.
                if (MGDApplication.isOnline()) {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
