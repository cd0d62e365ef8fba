/*
 * Fetches the user's gift vouchers with a NotificationRequestModel and hands the result to a
 * VouchersAPIListener. The constructor runs the base setup and keeps the listener.
 * getUserGiftVouchers enqueues the call, and its callback passes the payload from getData on
 * success, the server message when status is false, or generic text otherwise.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.VouchersAPIListener;
import caltelin.qburst.com.caltelin.models.GiftVouchersResponseModel;
import caltelin.qburst.com.caltelin.models.NotificationRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDGiftVouchersRestClient extends MGDBaseRestClient {

    private VouchersAPIListener listener;

    public MGDGiftVouchersRestClient(Context context, VouchersAPIListener vouchersAPIListener) {
        super(context);
        this.listener = vouchersAPIListener;
    }

    public void getUserGiftVouchers(NotificationRequestModel requestModel) {
        Call<GiftVouchersResponseModel> call = service.getVouchers(requestModel);
        call.enqueue(new Callback<GiftVouchersResponseModel>() {
            @Override
            public void onResponse(Call<GiftVouchersResponseModel> call, Response<GiftVouchersResponseModel> response) {
                if (response.isSuccessful()) {
                    // The body is read once and reused for the status check and for whichever
                    // value is passed on.
                    GiftVouchersResponseModel responseModel = response.body();
                    if (responseModel.isStatus())
                        listener.onGiftVouchersFetchSuccess(responseModel.getData());
                    else
                        listener.onGiftVouchersFetchFailure(responseModel.getErrorMessage());
                } else {
                    listener.onGiftVouchersFetchFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<GiftVouchersResponseModel> call, Throwable t) {
                // Transport failures reach the listener only while hasNetwork returns true.
                // Otherwise the call ends with no callback at all, so a caller waiting on it gets
                // nothing.
                if (MGDApplication.hasNetwork())
                    listener.onGiftVouchersFetchFailure("Something went wrong.\nPlease try again.");
            }
        });
    }

}
