/*
 * Requests QR data for a QrRequestModel and hands the data part or an error message to the
 * listener. The constructor passes the context and listener to the inherited getInstance before
 * storing the listener. getQrCode enqueues the call, and its callback reports through onQrSuccess
 * or onQrFailure.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.MGDQrCodeAPIListener;
import caltelin.qburst.com.caltelin.models.QrRequestModel;
import caltelin.qburst.com.caltelin.models.QrResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDQrCodeRestClient extends MGDBaseRestClient {

    /**
     * Receives every reported QR result; set once.
     */
    private MGDQrCodeAPIListener mListener;

    public MGDQrCodeRestClient(Context mContext, MGDQrCodeAPIListener mListener) {
        super(mContext);
        getInstance(mContext, mListener);
        this.mListener = mListener;

    }

    /**
     * Asynchronous; the QR data exists only once onQrSuccess fires.
     */
    public void getQrCode(QrRequestModel qrRequestModel) {
        Call<QrResponseModel> qrCall = service.getQrCode(qrRequestModel);
        qrCall.enqueue(new Callback<QrResponseModel>() {
            @Override
            public void onResponse(Call<QrResponseModel> call, Response<QrResponseModel> response) {
                if (response.isSuccessful()) {
                    QrResponseModel qrResponseModel = response.body();

                    // An HTTP success with a false status is treated as a failure carrying the
                    // server's message.
                    if (qrResponseModel.isStatus()) {
                        mListener.onQrSuccess(qrResponseModel.getData());

                    } else {
                        mListener.onQrFailure(qrResponseModel.getErrorMessage());
                    }

                } else {
                    mListener.onQrFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<QrResponseModel> call, Throwable t) {
                // While offline, the failure is silently dropped.
                if (MGDApplication.hasNetwork())
                    mListener.onQrFailure("Something went wrong.\nPlease try again.");
            }
        });
    }
}
