/*
 * Sends an EditSelfAccountRequestModel to apiService.editSelfAccount and reports the outcome to a
 * MessageDetailsView. The reply is a BaseResponseModel and is read only for its status and error
 * text. On success the view therefore gets the name, short name and phone number from the request
 * that was sent. Failures follow the usual split: server error text on a false status, generic
 * text on a non-2xx reply, and a transport failure reported only when online.
 */
package app.presenter;

import android.content.Context;

import app.image.AnalyticsHelper;
import app.ui.callbacks.MessageDetailsView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.EditSelfAccountRequestModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelfAccountPresenter extends BasePresenter
{
    /**
     * Set in the constructor after init, from the parameter named presenter.
     */
    private MessageDetailsView selfAccountView;

    public SelfAccountPresenter(Context context, MessageDetailsView presenter)
    {
        super(context);
        init(context, presenter);
        this.selfAccountView = presenter;
    }

    /**
     * The request model is final because the callback reads it after the reply arrives.
     */
    public void editSelfAccount(final EditSelfAccountRequestModel editSelfAccountRequestModel)
    {
        Call<BaseResponseModel> messageDetailEditCall = apiService.editSelfAccount(editSelfAccountRequestModel);
        AnalyticsHelper.trackApiCall(messageDetailEditCall.request().url());
        messageDetailEditCall.enqueue(new Callback<BaseResponseModel>()
        {
            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t)
            {
                // Offline failures make no view call.
                if(MGDApplication.isOnline())
                    selfAccountView.showEditError("Sorry, an unexpected error occurred. Please try again later");
            }

            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response)
            {
                if (response.isSuccessful())
                {
                    if (response.body().isStatus())
                    {
                        // These values echo what was sent, not anything read from the server's
                        // reply.
                        selfAccountView.showMessageDetails(editSelfAccountRequestModel.getName(), editSelfAccountRequestModel.getShortName(),
                                editSelfAccountRequestModel.getPhoneNo());
                    }
                    else
                    {
                        selfAccountView.showEditError(response.body().getErrorMessage());
                    }
                }
                else
                {
                    selfAccountView.showEditError("Sorry, an unexpected error occurred. Please try again later");
                }
            }
        });
    }
}
