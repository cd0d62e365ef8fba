/*
 * Stand-in for the YouTube Android Player API's YouTubeInitializationResult, written from the
 * app's caller (YouTubeActivity.onInitializationFailure: isUserRecoverableError, getErrorDialog).
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SUCCESS,
    DEVELOPER_KEY_INVALID;

    /**
     * A missing developer key is nothing the user can mend.
     */
    public boolean isUserRecoverableError() {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage(name()).create();
    }
}
