/*
 * Loads the details of one scheme by its ID and passes them, or an error text, to the listener.
 * fetchSchemeDetails forwards the ID untouched to the inherited service. It enqueues the call and
 * maps the three outcomes: 2xx with status true, 2xx with status false, and HTTP error or
 * transport failure. Each outcome maps to exactly one listener method, apart from silent transport
 * errors.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.SchemeDetailsAPIListener;
import caltelin.qburst.com.caltelin.models.SchemeDetailResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDSchemeDetailsRestClient extends MGDBaseRestClient {

    /**
     * Set once in the constructor and read only from the asynchronous callbacks.
     */
    private SchemeDetailsAPIListener mListener;

    public MGDSchemeDetailsRestClient(Context mContext, SchemeDetailsAPIListener mListener) {
        super(mContext);
        getInstance(mContext,mListener);
        this.mListener = mListener;
    }


    /**
     * The ID is not checked here; whatever string is given reaches the request unchanged.
     */
    public void fetchSchemeDetails(String schemeID) {
        Call<SchemeDetailResponseModel> schemesCall = service.getSchemeDetails(schemeID);
        schemesCall.enqueue(new Callback<SchemeDetailResponseModel>() {
            @Override
            public void onResponse(Call<SchemeDetailResponseModel> call, Response<SchemeDetailResponseModel> response) {
                if (response.isSuccessful()) {
                    SchemeDetailResponseModel schemesResponseModel = response.body();
                    // The body's status flag decides between getSchemeDetails() and the server's
                    // error message.
                    if (schemesResponseModel.isStatus()) {
                        mListener.onSchemeDetailsSuccess(schemesResponseModel.getSchemeDetails());
                    } else {
                        mListener.onSchemeDetailsFailure(schemesResponseModel.getErrorMessage());
                    }
                } else {
                    // Any non-2xx code gets the generic retry text.
                    mListener.onSchemeDetailsFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<SchemeDetailResponseModel> call, Throwable t) {
                // Failures are reported only if hasNetwork() returns true.
                if (MGDApplication.hasNetwork()) {
                    mListener.onSchemeDetailsFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }
}
