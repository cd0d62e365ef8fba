/*
 * Stand-in for the Telr mobile payment SDK's status part Auth (the authorisation result),
 * written from the app's callers (TelrSuccessActivity, TelrFailedActivity: getTranref,
 * getMessage).
 */
package com.telr.mobile.sdk.entity.response.status;

public class Auth {
    private final String tranref;
    private final String message;

    public Auth(String tranref, String message) {
        this.tranref = tranref;
        this.message = message;
    }

    public String getTranref() {
        return tranref;
    }

    public String getMessage() {
        return message;
    }
}
