/*
 * Retrieves the list of gold schemes of a given type and hands the list, or an error message, to
 * the listener. getGoldSchemes passes the scheme type, app version and platform strings, in that
 * order, to the inherited service. It enqueues the request; the callback then picks success or
 * failure from the HTTP result and the body's status flag.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.MGDSchemesListener;
import caltelin.qburst.com.caltelin.models.SchemesResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDSchemesRestClient extends MGDBaseRestClient {

    /**
     * Target of every result from getGoldSchemes.
     */
    private MGDSchemesListener mListener;

    public MGDSchemesRestClient(Context mContext, MGDSchemesListener mListener) {
        super(mContext);
        getInstance(mContext, mListener);
        this.mListener = mListener;
    }


    /**
     * The three strings are forwarded without checks; their order must match the service method's
     * parameters.
     */
    public void getGoldSchemes(final String schemeType, final String AppVersion, final String Platform) {
        Call<SchemesResponseModel> schemesCall = service.getSchemes(schemeType, AppVersion,  Platform);
        schemesCall.enqueue(new Callback<SchemesResponseModel>() {
            @Override
            public void onResponse(Call<SchemesResponseModel> call, Response<SchemesResponseModel> response) {
                if (response.isSuccessful()) {
                    SchemesResponseModel schemesResponseModel = response.body();
                    // Status true delivers getData(); status false delivers the body's error
                    // message.
                    if (schemesResponseModel.isStatus()) {
                        mListener.onSchemesSuccess(schemesResponseModel.getData());
                    } else {
                        mListener.onSchemesFailure(schemesResponseModel.getErrorMessage());
                    }
                } else {
                    // Non-2xx replies get the generic message and the body is ignored.
                    mListener.onSchemesFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<SchemesResponseModel> call, Throwable t) {
                // With no network per hasNetwork(), transport errors produce no callback.
                if (MGDApplication.hasNetwork()) {
                    mListener.onSchemesFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }
}
