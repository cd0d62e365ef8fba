/*
 * Stand-in for the Telr mobile payment SDK's TelrApplication (the SDK is not served by any
 * registry here). Written from the app's callers: MGDApplication extends it and uses only what
 * android.app.Application itself offers.
 */
package com.telr.mobile.sdk;

import android.app.Application;

public class TelrApplication extends Application {
}
