/*
 * Drives a ProfileView through four independent server calls: loading profile details, loading the
 * nationality list, creating a customer account and updating profile details. Each passes its URL
 * to AnalyticsHelper.trackApiCall, enqueues a Retrofit call on apiService and reports back through
 * its own view methods. The first two check the reply's status flag and show either the data or
 * the server's error text. The two account calls treat any 2xx reply as success and pass the whole
 * body to showAccount. All four stay silent on a transport failure while offline.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.ProfileView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.CreateCustomerRequestModel;
import caltelin.qburst.com.caltelin.models.GetNationalityList;
import caltelin.qburst.com.caltelin.models.ProfileDetailRequestModel;
import caltelin.qburst.com.caltelin.models.ProfileDetailResponseModel;
import caltelin.qburst.com.caltelin.models.UpdateProfileRequestModel;
import caltelin.qburst.com.caltelin.models.ViewAccountResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfilePresenter extends BasePresenter
{
    /**
     * Assigned after init in the constructor; every callback reads it.
     */
    private ProfileView profileView;

    public ProfilePresenter(Context context, ProfileView profileView)
    {
        super(context);
        init(context, profileView);
        this.profileView = profileView;
    }

    /**
     * Success hands getData() to showProfile; a false status or a non-2xx reply goes to
     * showProfileError rather than showError.
     */
    public void loadProfileDetail(final ProfileDetailRequestModel profileDetailRequestModel)
    {
        Call<ProfileDetailResponseModel> profileDetailCall = apiService.getProfile(profileDetailRequestModel);
        AnalyticsHelper.trackApiCall(profileDetailCall.request().url());
        profileDetailCall.enqueue(new Callback<ProfileDetailResponseModel>()
        {
            @Override
            public void onFailure(Call<ProfileDetailResponseModel> call, Throwable t)
            {
                if(MGDApplication.isOnline())
                    profileView.showProfileError("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<ProfileDetailResponseModel> call, Response<ProfileDetailResponseModel> response)
            {
                if (response.isSuccessful())
                {
                    if (response.body().isStatus())
                    {
                        profileView.showProfile(response.body().getData());
                    }
                    else
                    {
                        profileView.showProfileError(response.body().getErrorMessage());
                    }
                }
                else
                {
                    profileView.showProfileError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }

    public void loadNationalities(String authToken)
    {
        // The auth token is passed straight to apiService.getNationalityList.
        Call<GetNationalityList> nationalityCall = apiService.getNationalityList(authToken);
        AnalyticsHelper.trackApiCall(nationalityCall.request().url());
        nationalityCall.enqueue(new Callback<GetNationalityList>()
        {
            @Override
            public void onFailure(Call<GetNationalityList> call, Throwable t)
            {
                if(MGDApplication.isOnline())
                    profileView.showError("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<GetNationalityList> call, Response<GetNationalityList> response)
            {
                if (response.isSuccessful())
                {
                    if (response.body().isStatus())
                    {
                        // The whole GetNationalityList body is passed on, not an extracted list.
                        profileView.showNationalities(response.body());
                    }
                    else
                    {
                        // Nationality errors use showError, separate from the showProfileError
                        // used by loadProfileDetail.
                        profileView.showError(response.body().getErrorMessage());
                    }
                }
                else
                {
                    profileView.showError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }

    public void createCustomerAccount(CreateCustomerRequestModel createCustomerRequestModel)
    {
        // Account creation goes through apiService.getProfileDetails, and its errors go to
        // showWarning.
        Call<ViewAccountResponseModel> callCreateCustomerAccount = apiService.getProfileDetails(createCustomerRequestModel);
        AnalyticsHelper.trackApiCall(callCreateCustomerAccount.request().url());
        callCreateCustomerAccount.enqueue(new Callback<ViewAccountResponseModel>()
        {
            @Override
            public void onFailure(Call<ViewAccountResponseModel> call, Throwable t)
            {
                if(MGDApplication.isOnline())
                    profileView.showWarning("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<ViewAccountResponseModel> call, Response<ViewAccountResponseModel> response)
            {
                if (response.isSuccessful())
                {
                    // No status flag is read here: any 2xx reply is passed whole to showAccount.
                    profileView.showAccount(response.body());
                }
                else
                {
                    profileView.showWarning("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }

    public void updateCustomerProfile(UpdateProfileRequestModel updateProfileRequestModel)
    {
        // Mirrors createCustomerAccount using apiService.updateProfileDetails; both end in
        // showAccount or showWarning, so the view cannot tell from the callback which call
        // answered.
        Call<ViewAccountResponseModel> updateCustomerProfile = apiService.updateProfileDetails(updateProfileRequestModel);
        AnalyticsHelper.trackApiCall(updateCustomerProfile.request().url());
        updateCustomerProfile.enqueue(new Callback<ViewAccountResponseModel>()
        {
            @Override
            public void onFailure(Call<ViewAccountResponseModel> call, Throwable t)
            {
                if(MGDApplication.isOnline())
                    profileView.showWarning("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<ViewAccountResponseModel> call, Response<ViewAccountResponseModel> response)
            {
                if (response.isSuccessful())
                {
                    profileView.showAccount(response.body());
                }
                else
                {
                    profileView.showWarning("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
