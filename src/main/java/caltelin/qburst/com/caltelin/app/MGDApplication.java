package caltelin.qburst.com.caltelin.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.libraries.places.api.Places;
import com.telr.mobile.sdk.TelrApplication;

import androidx.multidex.MultiDex;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

public class MGDApplication extends TelrApplication {

    private static MGDApplication instance = null;
    private static Context appContext;

    public MGDApplication() {
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static MGDApplication getInstance() {
        return instance;
    }

    /**
     * Relies on instance, which is set in onCreate; calling this before onCreate runs throws a
     * NullPointerException.
     */
    public static boolean isOnline() {
        boolean isNetwork = MGDApplication.getInstance().isNetworkConnected();
        return (isNetwork);
    }

    /**
     * Same check as isOnline; the legacy rest clients ask under this name.
     */
    public static boolean hasNetwork() {
        return isOnline();
    }

    /**
     * Reports the flag BaseActivity sets in onStart and clears in onStop.
     */
    public static boolean isActivityVisible() {
        return BaseActivity.isActivityVisible;
    }

    /**
     * Installation runs only after super.attachBaseContext, so the base context is attached before
     * MultiDex.install receives this application.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public boolean isNetworkConnected() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = conMgr.getActiveNetworkInfo();
        // A null active network means no default network, which counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first in onCreate so getInstance and isOnline work for the rest of startup.
        instance = this;

        Places.initialize(this, getResources().getString(R.string.places_api_key));
        // Stays null until onCreate has run.
        appContext = getApplicationContext();
    }
}
