/*
 * Loads the issue types for one category id and reports them to the nested IssueTypeView. The
 * constructor only stores the view; requests use the apiService inherited from BasePresenter. When
 * the HTTP status is successful and the body's status flag is true, the whole GetIssueType body
 * goes to showIssueTypes. Every error path calls showError: a false flag with its own message, and
 * an HTTP error or online transport failure with a fixed text.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.BaseView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.GetIssueType;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Issue Type Presenter
 */
public class IssueTypePresenter extends BasePresenter {

    private final IssueTypeView view;

    public IssueTypePresenter(Context context, IssueTypeView view) {
        super(context);
        this.view = view;
    }


    public void fetchIssueTypes(String categoryId) {

        // categoryId is passed as given; how it is placed in the request is defined by ApiService.
        Call<GetIssueType> call = apiService.getIssueTypes(categoryId);

        AnalyticsHelper.trackApiCall(call.request().url());

        call.enqueue(new Callback<GetIssueType>() {

            @Override
            public void onResponse(Call<GetIssueType> call, Response<GetIssueType> response) {
                if (response.isSuccessful()) {
                    // Both the HTTP code and the body's status flag must indicate success.
                    if (response.body().isStatus()) {
                        view.showIssueTypes(response.body());
                    } else {
                        view.showError(response.body().getErrorMessageOrDefault());
                    }
                } else {
                    view.showError("Sorry, an unexpected error occurred. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<GetIssueType> call, Throwable t) {
                // Offline failures produce no message.
                if (MGDApplication.isOnline()) {
                    view.showError("Sorry, an unexpected error occurred. Please try again later");
                }
            }


        });
    }

    /**
     * Callback contract for the issue type screen; it extends BaseView, so implementers also
     * provide the base view methods.
     */
    public interface IssueTypeView extends BaseView {
        void showIssueTypes(GetIssueType response);

        void showError(String message);
    }


}
