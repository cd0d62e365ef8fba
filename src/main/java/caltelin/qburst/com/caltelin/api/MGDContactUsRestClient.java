/*
 * Fetches contact-us data with a parameterless request and relays it to ContactUsAPIInterface. The
 * callback reads response.body() directly each time instead of storing it. A 2xx reply with a true
 * status sends the body's data to the success method, and a false status sends its error message.
 * Non-2xx replies, or transport failures while online, send a fixed two-line message.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.ContactUsAPIInterface;
import caltelin.qburst.com.caltelin.models.ContactUsResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDContactUsRestClient extends MGDBaseRestClient {
    /**
     * Set once in the constructor and called from the asynchronous callback.
     */
    private ContactUsAPIInterface listener;

    public MGDContactUsRestClient(Context context, ContactUsAPIInterface listener) {
        super(context);
        this.listener = listener;
        getInstance(context, listener);
    }

    public void fetchContactUsData() {
        Call<ContactUsResponseModel> call = service.getContactUs();
        call.enqueue(new Callback<ContactUsResponseModel>() {
            @Override
            public void onResponse(Call<ContactUsResponseModel> call, Response<ContactUsResponseModel> response) {
                if (response.isSuccessful()) {
                    // The status flag separates a server-side refusal from success even when the
                    // HTTP code is 2xx.
                    if (response.body().isStatus()) {
                        listener.onContactUsDataFetchSuccess(response.body().getData());
                    } else {
                        listener.onContactUsDataFetchFailure(response.body().getErrorMessage());
                    }
                } else {
                    listener.onContactUsDataFetchFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<ContactUsResponseModel> call, Throwable t) {
                // No callback is made for a transport failure when hasNetwork() returns false.
                if (MGDApplication.hasNetwork()) {
                    listener.onContactUsDataFetchFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }
}
