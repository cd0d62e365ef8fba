/*
 * Stand-in for the Authorize.Net Accept SDK class ErrorTransactionResponse, written from the
 * app's caller (AuthNetPaymentActivity.onErrorReceived, which only takes it as the sign of
 * failure); it carries the reason as text.
 */
package net.authorize.acceptsdk.datamodel.transaction.response;

public class ErrorTransactionResponse {
    private final String message;

    public ErrorTransactionResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
