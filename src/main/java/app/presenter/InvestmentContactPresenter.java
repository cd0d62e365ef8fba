/*
 * Loads investment contact details and shows them on an InvestmentContactView. loadContactInfo
 * logs the URL, queues the call, and branches on the asynchronous reply. A 2xx body with status
 * true goes whole to showContactInfo, and status false shows its error text. A failure while
 * online shows a fixed apology, and an offline failure makes no view call.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.InvestmentContactView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.InvestmentContactInfo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvestmentContactPresenter extends BasePresenter {
    /**
     * Final, so it is assigned once, in the constructor, before init runs.
     */
    private final InvestmentContactView view;

    public InvestmentContactPresenter(Context context, InvestmentContactView view) {
        super(context);
        this.view = view;
        init(context, view);
    }

    public void loadContactInfo() {
        Call<InvestmentContactInfo> call = apiService.getInvestmentContactInfo();
        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<InvestmentContactInfo>() {
            @Override
            public void onResponse(Call<InvestmentContactInfo> call, Response<InvestmentContactInfo> response) {
                if (response.isSuccessful()) {
                    // info and response.body() refer to the same parsed object, so the calls below
                    // act on the body that was just checked.
                    InvestmentContactInfo info = response.body();
                    if (info.isStatus()) {
                        // The whole body is passed on, not just a data part, so the view reads the
                        // fields it needs.
                        view.showContactInfo(response.body());
                    } else {
                        // For example, a 200 reply with status false shows that body's own error
                        // text here.
                        view.showMessage(response.body().getErrorMessageOrDefault());
                    }
                } else {
                    // Reached when response.isSuccessful() is false; the generic message is shown.
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<InvestmentContactInfo> call, Throwable t) {
                // While offline a failure produces no message.
                if (MGDApplication.isOnline()) {
                    view.showMessage("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
