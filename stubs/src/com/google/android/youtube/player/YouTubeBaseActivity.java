/*
 * Stand-in for the YouTube Android Player API's YouTubeBaseActivity (the API is not served by
 * any registry here), written from the app's caller: YouTubeActivity extends it and uses only
 * what android.app.Activity itself offers.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
