/*
 * Reacts to each new Firebase instance ID token by caching it under the "Instance id" preference
 * key and registering it with the backend through the registration-token client, along with this
 * device's secure Android ID.
 */
package caltelin.qburst.com.caltelin.services;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import caltelin.qburst.com.caltelin.api.MGDRegTokenRestClient;
import preferences.PreferenceStore;
import caltelin.qburst.com.caltelin.models.NotificationRequestModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

public class MGDFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";


    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // The token is cached before registration starts, so the stored value is current even if
        // the send does not complete.
        PreferenceStore.getMgdCache(getApplicationContext()).writeCache("Instance id", refreshedToken);
        registerDeviceToken(refreshedToken);
        Log.d(TAG, "Refreshed token received");
    }

    //method to register device token
    private void registerDeviceToken(String token) {
        NotificationRequestModel model = new NotificationRequestModel();
        // The customer ID goes out empty, leaving the device ID and token to carry the
        // registration.
        model.setCustomerId("");
        model.setDeviceId(MGDUtils.getAndroidSecureId(getApplicationContext()));
        model.setDeviceToken(token);
        MGDRegTokenRestClient client = new MGDRegTokenRestClient(getApplicationContext());
        client.sendRegistrationToken(model);
    }
}
