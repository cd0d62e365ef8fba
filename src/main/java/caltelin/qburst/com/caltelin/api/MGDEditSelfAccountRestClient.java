/*
 * Updates the user's own account details and, on success, echoes the submitted values back to the
 * listener. The request model is sent through the inherited service. When the reply is 2xx with a
 * true status, onEditSelfAccountSuccess receives the name, short name and phone number read from
 * that same request model, not from the response. Other outcomes go to onEditSelfAccountFailure
 * with the server's error or a fixed message, except offline transport failures, which produce no
 * callback.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.EditSelfAccountAPIInterface;
import caltelin.qburst.com.caltelin.models.BaseResponseModel;
import caltelin.qburst.com.caltelin.models.EditSelfAccountRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDEditSelfAccountRestClient extends MGDBaseRestClient {

    /**
     * Assigned only after getInstance runs in the constructor, so getInstance is given the
     * argument rather than this field.
     */
    private EditSelfAccountAPIInterface listener;

    public MGDEditSelfAccountRestClient(Context context, EditSelfAccountAPIInterface listener) {
        super(context);
        getInstance(context, listener);
        this.listener = listener;
    }

    /**
     * The parameter is final so the anonymous callback can read it later, when the reply arrives.
     */
    public void editSelfAccount(final EditSelfAccountRequestModel editSelfAccountRequestModel){
        Call<BaseResponseModel> call = service.editSelfAccount(editSelfAccountRequestModel);
        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                if(response.isSuccessful()){
                    if(response.body().isStatus()){
                        // For example, if the request carried a new name, that name is what the
                        // listener receives; nothing besides the status is read from the response
                        // body here.
                        listener.onEditSelfAccountSuccess(editSelfAccountRequestModel.getName(),
                                editSelfAccountRequestModel.getShortName(), editSelfAccountRequestModel.getPhoneNo());
                    } else{
                        listener.onEditSelfAccountFailure(response.body().getErrorMessage());
                    }
                } else{
                    listener.onEditSelfAccountFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                if (MGDApplication.hasNetwork()){
                    listener.onEditSelfAccountFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }
}
