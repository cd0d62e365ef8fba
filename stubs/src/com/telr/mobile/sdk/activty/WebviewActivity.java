/*
 * Stand-in for the Telr mobile payment SDK's payment screen WebviewActivity (package name
 * "activty" as the app imports it), written from the app's caller
 * (PaymentFragment.launchTelrWebview). It takes the MobileRequest from the extra
 * "com.telr.mobile.sdk.MESSAGE", settles it at once (no page is shown, nothing goes over the
 * network) and ends by starting the activity named by the extra "successClass" or "failedClass"
 * with a StatusResponse in the extra "paymentResponse".
 *
 * This is a billing service: every payment is declined unless test code has called
 * setPaidForTests(true).
 */
package com.telr.mobile.sdk.activty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Locale;

import com.telr.mobile.sdk.entity.request.payment.MobileRequest;
import com.telr.mobile.sdk.entity.request.payment.Tran;
import com.telr.mobile.sdk.entity.response.status.Auth;
import com.telr.mobile.sdk.entity.response.status.StatusResponse;

public class WebviewActivity extends Activity {
    private static boolean paid = false;

    /**
     * For test code only: true makes the following payments answer paid, false (the default)
     * declined.
     */
    public static void setPaidForTests(boolean paidForTests) {
        paid = paidForTests;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        MobileRequest request = (MobileRequest) intent.getSerializableExtra("com.telr.mobile.sdk.MESSAGE");
        String resultClass;
        Auth auth;
        if (!isComplete(request)) {
            resultClass = intent.getStringExtra("failedClass");
            auth = new Auth(null, "Invalid request");
        } else if (!paid) {
            resultClass = intent.getStringExtra("failedClass");
            auth = new Auth(transactionReference(request), "Declined");
        } else {
            resultClass = intent.getStringExtra("successClass");
            auth = new Auth(transactionReference(request), "Authorised");
        }
        Intent result = new Intent();
        result.setClassName(this, resultClass);
        result.putExtra("paymentResponse", new StatusResponse(auth));
        startActivity(result);
        finish();
    }

    private static boolean isComplete(MobileRequest request) {
        if (request == null || request.getTran() == null) {
            return false;
        }
        Tran tran = request.getTran();
        return notEmpty(request.getStore()) && notEmpty(request.getKey()) && notEmpty(tran.getCartid())
                && notEmpty(tran.getCurrency()) && notEmpty(tran.getAmount());
    }

    private static boolean notEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    /**
     * A 12-digit reference derived from the store, cart id and amount, so the same request always
     * gets the same reference.
     */
    private static String transactionReference(MobileRequest request) {
        Tran tran = request.getTran();
        String source = request.getStore() + "|" + tran.getCartid() + "|" + tran.getAmount();
        return String.format(Locale.US, "%012d", source.hashCode() & 0xffffffffL);
    }
}
