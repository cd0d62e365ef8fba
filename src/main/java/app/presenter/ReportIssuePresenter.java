/*
 * Submits a ReportIssueModel to the server and tells the nested ReportIssueView how it went. The
 * constructor stores the view and then runs BasePresenter.init. When the HTTP status succeeds and
 * the BaseResponseModel status flag is true, onReportSuccess is called with no data. Otherwise
 * showError receives the body's message or default for a false flag. An HTTP error code, or a
 * transport failure while online, sends a fixed message to showError instead.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.BaseView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.ReportIssueModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Report Issue Presenter
 */
public class ReportIssuePresenter extends BasePresenter {

    private ReportIssueView view;

    public ReportIssuePresenter(Context context, ReportIssueView view) {
        super(context);
        this.view = view;
        init(context, view);
    }


    public void reportIssue(ReportIssueModel requestModel) {
        // Only the generic BaseResponseModel is expected back; no payload is read from it beyond
        // status and message.
        Call<BaseResponseModel> call = apiService.reportIssue(requestModel);

        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<BaseResponseModel>() {

            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                if (response.isSuccessful()) {
                    BaseResponseModel baseResponse = response.body();
                    // A true status means the report was accepted; nothing else in the body is
                    // used.
                    if (baseResponse.isStatus()) {
                        view.onReportSuccess();
                    } else {
                        view.showError(response.body().getErrorMessageOrDefault());
                    }
                } else {
                    view.showError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                // Offline failures are swallowed without a message.
                if (MGDApplication.isOnline()) {
                    view.showError("Sorry, an unexpected error occurred. Please try again later");
                }

            }


        });
    }


    /**
     * Callbacks the report screen implements; both methods are called on the thread where Retrofit
     * delivers responses.
     */
    public interface ReportIssueView extends BaseView {

        void showError(String message);

        void onReportSuccess();
    }

}
