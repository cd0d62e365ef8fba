/*
 * Stand-in for the old Google Places API (play-services-places, not served here) entry point
 * com.google.android.gms.location.places.Places, written from the app's caller
 * (FeedBackCatagoryFragment: GEO_DATA_API for GoogleApiClient.Builder.addApi, and
 * GeoDataApi.getPlaceById). GoogleApiClient itself is the served play-services-base one; the
 * client this Api adds connects at once, with no Play services behind it. Places are looked up
 * in the place table com.google.android.libraries.places.api.internal.PlaceTable.
 */
package com.google.android.gms.location.places;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.internal.PlaceTable;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Answers place-id lookups from the fixed PlaceTable rows with a result that is ready at once,
 * where the real Places API asks Google's servers through Google Play services. The client that
 * GEO_DATA_API adds to a GoogleApiClient reports itself connected without binding any service.
 */
public final class Places {
    public static final Api<Api.ApiOptions.NoOptions> GEO_DATA_API = new Api<>("Places.GEO_DATA_API",
            new Api.AbstractClientBuilder<LocalClient, Api.ApiOptions.NoOptions>() {
                @Override
                public LocalClient buildClient(Context context, Looper looper, ClientSettings settings,
                        Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new LocalClient(looper, callbacks);
                }
            }, new Api.ClientKey<LocalClient>());

    public static final GeoDataApi GeoDataApi = new GeoDataApi() {
        /**
         * The buffer holds the places found, in the order asked; an id not in the table gives a
         * failed status and no places.
         */
        @Override
        public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
            List<Place> places = new ArrayList<>();
            for (String placeId : placeIds) {
                // Ids are matched only against the local table rows, never sent over the network,
                // so any id outside the table gives the NOT_FOUND error status.
                final PlaceTable.Row row = PlaceTable.find(placeId);
                if (row == null) {
                    Status notFound = new Status(CommonStatusCodes.ERROR, "NOT_FOUND: " + placeId);
                    return PendingResults.immediatePendingResult(
                            new PlaceBuffer(notFound, Collections.<Place>emptyList()), client);
                }
                places.add(new Place() {
                    @Override
                    public LatLng getLatLng() {
                        return new LatLng(row.latitude, row.longitude);
                    }
                });
            }
            return PendingResults.immediatePendingResult(new PlaceBuffer(Status.RESULT_SUCCESS, places), client);
        }
    };

    private Places() {
    }

    /**
     * The client GEO_DATA_API adds to a GoogleApiClient: it needs no service, so asked to connect
     * it reports a successful binding and then the connection, on the GoogleApiClient's looper.
     */
    private static final class LocalClient implements Api.Client {
        private final Handler handler;
        private final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
        private boolean connected;

        LocalClient(Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks) {
            handler = new Handler(looper);
            this.connectionCallbacks = connectionCallbacks;
        }

        @Override
        public void connect(final BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            // Posts success to the client's looper without binding Google Play services, whereas
            // the real client reports a connection only after the service has been bound.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    connected = true;
                    callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
                    connectionCallbacks.onConnected(null);
                }
            });
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public void disconnect(String reason) {
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public String getEndpointPackageName() {
            return "";
        }

        @Override
        public String getLastDisconnectMessage() {
            return null;
        }

        @Override
        public Set<Scope> getScopesForConnectionlessNonSignIn() {
            return Collections.emptySet();
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
            callbacks.onSignOutComplete();
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean requiresGooglePlayServices() {
            return false;
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }
    }
}
