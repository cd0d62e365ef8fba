/*
 * Sends a profile edit to the server and tells a RefreshView how it went. Success means a 2xx
 * reply whose status flag is true, and it produces only refreshContent with no data passed on. A
 * false flag shows the server's error text and a non-2xx reply a generic one. A transport failure
 * shows the generic text only when online.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.RefreshView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.ProfileEditRequestModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileEditPresenter extends BasePresenter
{
    private RefreshView profileEditView;

    public ProfileEditPresenter(Context context, RefreshView profileEditView)
    {
        super(context);
        this.profileEditView = profileEditView;
        BasePresenter.init(context, profileEditView);
    }

    /**
     * The request model is final but is not read inside the callback; only the reply decides what
     * the view gets.
     */
    public void updateProfile(final ProfileEditRequestModel profileEditRequestModel)
    {
        Call<BaseResponseModel> updateProfileCall = apiService.editProfile(profileEditRequestModel);
        AnalyticsHelper.trackApiCall(updateProfileCall.request().url());
        updateProfileCall.enqueue(new Callback<BaseResponseModel>()
        {
            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t)
            {
                // Failures while offline are dropped without a view call.
                if(MGDApplication.isOnline())
                    profileEditView.showProfileEditError("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response)
            {
                if (response.isSuccessful())
                {
                    if (response.body().isStatus())
                    {
                        profileEditView.refreshContent();
                    }
                    else
                    {
                        profileEditView.showProfileEditError(response.body().getErrorMessage());
                    }
                }
                else
                {
                    profileEditView.showProfileEditError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
