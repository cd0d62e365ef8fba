/*
 * Stand-in for the Authorize.Net Accept SDK class EncryptTransactionResponse, written from the
 * app's caller (AuthNetPaymentActivity.onEncryptionFinished: getDataValue, the payment token).
 */
package net.authorize.acceptsdk.datamodel.transaction.response;

public class EncryptTransactionResponse {
    private final String dataValue;

    public EncryptTransactionResponse(String dataValue) {
        this.dataValue = dataValue;
    }

    public String getDataValue() {
        return dataValue;
    }
}
