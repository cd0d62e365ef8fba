/*
 * Downloads the app settings from the backend and passes the settings data, or a failure message,
 * to the listener. fetchAppSettings takes no input. It enqueues the inherited service's settings
 * call and lets the anonymous callback choose between appSettingsSuccess and appSettingsFailure.
 */
package caltelin.qburst.com.caltelin.api;

import android.content.Context;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.SettingsAPIListener;
import caltelin.qburst.com.caltelin.models.SettingsResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MGDSettingsRestClient extends MGDBaseRestClient {


    /**
     * Set once by the constructor; every result of fetchAppSettings goes here.
     */
    private SettingsAPIListener listener;

    public MGDSettingsRestClient(Context mContext, SettingsAPIListener listener) {
        super(mContext);
        getInstance(mContext,listener);
        this.listener = listener;
    }

    public void fetchAppSettings() {
        Call<SettingsResponseModel> appSettings = service.retrieveAppSettings();
        appSettings.enqueue(new Callback<SettingsResponseModel>() {
            @Override
            public void onResponse(Call<SettingsResponseModel> call, Response<SettingsResponseModel> response) {
                // On 2xx, the body's status flag decides: true delivers getData(), false delivers
                // the body's error message.
                if (response.isSuccessful()) {
                    SettingsResponseModel settingsResponseModel = response.body();
                    if (settingsResponseModel.isStatus()) {
                        listener.appSettingsSuccess(settingsResponseModel.getData());
                    } else {
                        listener.appSettingsFailure(settingsResponseModel.getErrorMessage());
                    }
                } else {
                    // HTTP errors get the fixed retry text without reading the body.
                    listener.appSettingsFailure("Something went wrong.\nPlease try again.");
                }
            }

            @Override
            public void onFailure(Call<SettingsResponseModel> call, Throwable t) {
                // Transport failures reach the listener only if hasNetwork() returns true.
                if (MGDApplication.hasNetwork()) {
                    listener.appSettingsFailure("Something went wrong.\nPlease try again.");
                }
            }
        });
    }

}
