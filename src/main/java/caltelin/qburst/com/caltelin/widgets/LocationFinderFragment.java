package caltelin.qburst.com.caltelin.widgets;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.Calendar;

import preferences.PreferenceStore;
import caltelin.qburst.com.caltelin.app.MGDConstants;
import caltelin.qburst.com.caltelin.eventbus.HideProgressDialogEvent;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Gets the user's location from the fused provider, with a 15 s timeout that asks the user to turn
 * on high accuracy mode. The host has to be an AppCompatActivity, or the cast in onAttach throws
 * ClassCastException.
 */
public class LocationFinderFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, android.location.LocationListener, CustomDialog.DialogListener {

    public static final String LOCATION_FINDER = "Location Finder";
    /**
     * Request code for the location settings screen. The result goes to the host activity, because
     * the screen is started through getActivity().
     */
    public static final int REQUEST_GPS = 2;

    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private LocationFetchListener listener;
    private AppCompatActivity hostActivity;
    private Context mContext;
    private LocationManager locationManager;
    private Handler handler;

    //runnable to prompt enabling high accuracy mode after time out
    private final Runnable mExpiredRunnable = new Runnable() {
        @Override
        public void run() {
            promptEnableHighAccuracyLocationMode();
        }
    };

    /**
     * Fragments need an empty public constructor so the system can recreate them.
     */
    public LocationFinderFragment() {
    }

    public static LocationFinderFragment newInstance() {
        LocationFinderFragment fragment = new LocationFinderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        hostActivity = (AppCompatActivity) context;
    }

    /**
     * Method to show prompt dialog to enable high accuracy mode when location is not detected in time
     */
    private void promptEnableHighAccuracyLocationMode() {
        // Minutes since the epoch. Anything reading "App time" from the cache has to compare in
        // minutes.
        long currentTime = Calendar.getInstance().getTimeInMillis() / (60 * 1000);//in minutes
        Bundle args = new Bundle();
        args.putString("alertTitle", "Location undetected");
        args.putString("alertText", "Enable High accuracy mode or try again.");
        args.putBoolean("Is cancelable", false);

        // This fragment is the dialog listener, so onDialogOk and onDialogCancel below handle its
        // buttons.
        MGDUtils.showAlertFromBundle(getActivity(), this, args);

        //writing time to cache
        PreferenceStore.getMgdCache(getActivity()).writeCache("App time", currentTime);
    }

    /**
     * Method to define the location request properties
     */
    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        // Set the desired interval for active location updates, in milliseconds.
        mLocationRequest.setInterval(MGDConstants.LOCATION_INTERVAL);
        // Explicitly set the fastest interval for location updates, in milliseconds.
        mLocationRequest.setFastestInterval(MGDConstants.FASTEST_INTERVAL);
        // Set the priority of the request.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // The request expires after 15 s, and the prompt is posted for the same 15 s. Keep the two
        // values equal so the prompt appears when the request gives up.
        mLocationRequest.setExpirationDuration(MGDConstants.FIFTEEN_SECONDS);

        // new Handler() binds to the calling thread's Looper, so getUserLocation has to run on a
        // thread that has one, such as the main thread.
        if (handler != null) {
            handler.removeCallbacks(mExpiredRunnable);
        }
        handler = new Handler();
        handler.postDelayed(mExpiredRunnable, MGDConstants.FIFTEEN_SECONDS);
    }

    /**
     * Method to create an instance of LocationServices Client
     */
    private void buildGoogleClient() {
        if (mGoogleApiClient != null) {
            stopLocationUpdates();
            mGoogleApiClient.disconnect();
        }
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    /**
     * Method to fetch user's current location if location permission is available
     */
    public void getUserLocation() {
        // Must run before connect(), because onConnected uses mLocationRequest. The timeout also
        // starts here.
        createLocationRequest();
        buildGoogleClient();
        mGoogleApiClient.connect();
    }

    /**
     * Registering location update listener for gps provider
     */
    public void setGPSListener() {
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (checkPermissions()) {
            try {
                // An interval of 0 ms and a distance of 0 m deliver every GPS fix. This listener
                // also receives onProviderEnabled, which restarts the fused fetch.
                locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER, 0L,
                        0.0F, this);
            } catch (SecurityException ex) {
                Log.d(LOCATION_FINDER, ex.toString());
            }
        }
    }

    /**
     * Removing location update listener for gps provider
     */
    public void stopGPSListener() {
        if (locationManager != null) {
            if (checkPermissions()) {
                try {
                    locationManager.removeUpdates(this);
                } catch (SecurityException ex) {
                    Log.d(LOCATION_FINDER, ex.getMessage());
                }
            }
        }
    }

    /**
     * Method to stop location updates
     */
    private void stopLocationUpdates() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            Log.d(LOCATION_FINDER, "Location update stopped .......................");
        }
    }


    /**
     * Method to start location updates
     */
    private void startLocationUpdates() {

        // Not DENIED is the same as GRANTED, since those are the only two results.
        if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED) {
            // When GPS is off, no updates are requested. The pending timeout then shows the
            // prompt.
            if (checkGPS()) {
                PendingResult<Status> pendingResult = LocationServices.FusedLocationApi.requestLocationUpdates(
                        mGoogleApiClient, mLocationRequest, this);
                Log.d("LOCATION", "Location update started.................. " + pendingResult.toString());
            }
        }
    }

    /**
     * Method to check if there is location provider available
     *
     * @return Success or failure of GPS Provider
     */
    private boolean checkGPS() {
        boolean status = false;
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        status = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return status;

    }

    /**
     * Method to start fetching location after high accuracy is enabled
     *
     * @param provider GPS provider
     */
    @Override
    public void onProviderEnabled(String provider) {

        // Turning GPS on restarts the whole fetch, with a new request, a new client and a new 15 s
        // timer.
        if (provider.equals(LocationManager.GPS_PROVIDER)) {
            if (checkPermissions()) {
                getUserLocation();
            }

        }
    }

    /**
     * Unused method in location manager
     *
     * @param provider Unused provider
     * @param status   Unused status
     * @param extras   Unused extras
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Unused method in location manager
     *
     * @param provider Unused provider
     */
    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Method to check location permissions
     *
     * @return False if permission is not granted, else true
     */
    private boolean checkPermissions() {
        return (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED);
    }

    /**
     * Callback method once the connection with Google Location service is successfull
     *
     * @param bundle Parameter bundle if any
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (mGoogleApiClient.isConnected()) {
            startLocationUpdates();
        }
    }

    /**
     * Callback method once the connection with Google Location service is suspended
     *
     * @param i Returned value from Location service
     */
    @Override
    public void onConnectionSuspended(int i) {
        sendFailure();
    }

    /**
     * Callback method once the connection with Google Location service is failed
     *
     * @param connectionResult Result returned from Location service
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        sendFailure();
    }

    /**
     * Stopping location updates on Pause
     */
    @Override
    public void onPause() {
        super.onPause();
        // Only fused updates stop here. The GPS listener keeps running until stopGPSListener is
        // called.
        stopLocationUpdates();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(mExpiredRunnable);
        }
    }

    /**
     * Method to get auto updated location whenever there is a change in user's current location
     *
     * @param location updated Location
     */
    @Override
    public void onLocationChanged(Location location) {
        // Both LocationListener interfaces share this method, so fused and GPS fixes both arrive
        // here. The first fix cancels the timeout prompt.
        handler.removeCallbacks(mExpiredRunnable);
        if (location != null) {
            Log.d(LOCATION_FINDER, location.toString());
            sendLocationUpdate(location);
            // Fused updates stop after one fix, but GPS listener fixes keep arriving until
            // stopGPSListener is called.
            stopLocationUpdates();
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Method to register callback method
     *
     * @param listener LocationFetchListener
     */
    public void setLocationCallback(LocationFetchListener listener) {
        this.listener = listener;
    }

    /**
     * Method to call on location fetch success
     *
     * @param location Location fetched
     */
    private void sendLocationUpdate(Location location) {

        if (listener != null)
            listener.onLocationFetchSuccess(location);
    }

    /**
     * Method to call on location fetch failure
     */
    private void sendFailure() {

        if (listener != null)
            listener.onLocationFetchFailure();
    }

    /**
     * Onclick functionality of positive button in the Custom Alert Dialog
     */
    @Override
    public void onDialogOk() {
        // Redirect user to enable high accuracy mode
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Started from the host activity, so the activity's onActivityResult receives REQUEST_GPS.
        getActivity().startActivityForResult(intent, REQUEST_GPS);

        //hiding the progress dialog
        EventBus.getDefault().post(new HideProgressDialogEvent());

    }

    /**
     * Onclick functionality of negative button in the Custom Alert Dialog
     */
    @Override
    public void onDialogCancel() {
        //hiding the progress dialog
        EventBus.getDefault().post(new HideProgressDialogEvent());
    }

    /**
     * Interface to define updating current user location
     */
    public interface LocationFetchListener {

        /**
         * Method to call once the location fetch is success
         *
         * @param location Current user location
         */
        void onLocationFetchSuccess(Location location);

        /**
         * Method to call once the location fetch is failed
         */
        void onLocationFetchFailure();
    }

    public void setListener(final LocationListener locationListener) {
        setLocationCallback(new LocationFetchListener() {
            @Override
            public void onLocationFetchSuccess(Location location) {
                locationListener.onLocationChanged(location);
            }

            @Override
            public void onLocationFetchFailure() {
                locationListener.onLocationUnavailable();
            }
        });
    }

    public void setListener(final LocationFinderListener finderListener) {
        setLocationCallback(new LocationFetchListener() {
            @Override
            public void onLocationFetchSuccess(Location location) {
                finderListener.onLocationReceived(location);
            }

            @Override
            public void onLocationFetchFailure() {
                finderListener.onLocationTimeout();
            }
        });
    }

    public void findLocation() {
        getUserLocation();
    }

    public void startLocationFetch() {
        getUserLocation();
    }

    /**
     * Callbacks of the main screen's location finder.
     */
    public interface LocationListener {

        void onLocationChanged(Location location);

        void onLastLocation(Location location);

        void onLocationUnavailable();
    }

    /**
     * Callbacks of the location selection dialog's location finder.
     */
    public interface LocationFinderListener {

        void onLocationReceived(Location location);

        void onLocationTimeout();
    }
}
