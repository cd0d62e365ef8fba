/*
 * Stand-in for the Authorize.Net Accept SDK client AcceptSDKApiClient (the SDK is not served by
 * any registry here), written from the app's caller (AuthNetPaymentActivity: Environment,
 * Builder(context, environment).connectionTimeout(ms).build(), getTokenWithRequest).
 *
 * It turns card data into a payment token without any network: the token is computed from the
 * card fields (a SHA-256 hash). This is a billing service: every request is answered with an
 * error unless test code has called setSucceedForTests(true).
 */
package net.authorize.acceptsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import net.authorize.acceptsdk.datamodel.transaction.CardData;
import net.authorize.acceptsdk.datamodel.transaction.EncryptTransactionObject;
import net.authorize.acceptsdk.datamodel.transaction.callbacks.EncryptTransactionCallback;
import net.authorize.acceptsdk.datamodel.transaction.response.EncryptTransactionResponse;
import net.authorize.acceptsdk.datamodel.transaction.response.ErrorTransactionResponse;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AcceptSDKApiClient {
    public enum Environment {
        SANDBOX,
        PRODUCTION
    }

    private static boolean succeed = false;

    private final Context context;

    private AcceptSDKApiClient(Context context) {
        this.context = context;
    }

    /**
     * For test code only: true makes the following requests answer with a token, false (the
     * default) with an error.
     */
    public static void setSucceedForTests(boolean succeedForTests) {
        succeed = succeedForTests;
    }

    /**
     * Answers through the callback later on the main thread, as the SDK does once its service
     * has replied.
     */
    public void getTokenWithRequest(EncryptTransactionObject request, final EncryptTransactionCallback callback) {
        final ErrorTransactionResponse error;
        final EncryptTransactionResponse response;
        if (!request.getMerchantAuthentication().isComplete()) {
            error = new ErrorTransactionResponse("Invalid merchant credentials");
            response = null;
        } else if (!request.getCardData().isComplete()) {
            error = new ErrorTransactionResponse("Invalid card data");
            response = null;
        } else if (!succeed) {
            error = new ErrorTransactionResponse("Declined");
            response = null;
        } else {
            error = null;
            response = new EncryptTransactionResponse(token(request.getCardData()));
        }
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (response != null) {
                    callback.onEncryptionFinished(response);
                } else {
                    callback.onErrorReceived(error);
                }
            }
        });
    }

    private static String token(CardData card) {
        String source = card.getCardNumber() + "|" + card.getExpirationMonth() + "|"
                + card.getExpirationYear() + "|" + card.getCvvCode();
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context, Environment environment) {
            this.context = context;
        }

        /**
         * Nothing goes over a network here, so the timeout has no effect.
         */
        public Builder connectionTimeout(int timeoutMillis) {
            return this;
        }

        public AcceptSDKApiClient build() {
            return new AcceptSDKApiClient(context);
        }
    }
}
