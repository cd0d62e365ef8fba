/*
 * Stand-in for the Authorize.Net Accept SDK interface EncryptTransactionCallback, written from
 * the app's implementer (AuthNetPaymentActivity).
 */
package net.authorize.acceptsdk.datamodel.transaction.callbacks;

import net.authorize.acceptsdk.datamodel.transaction.response.EncryptTransactionResponse;
import net.authorize.acceptsdk.datamodel.transaction.response.ErrorTransactionResponse;

public interface EncryptTransactionCallback {
    void onEncryptionFinished(EncryptTransactionResponse response);

    void onErrorReceived(ErrorTransactionResponse errorResponse);
}
