/*
 * Stand-in for the Authorize.Net Accept SDK enum TransactionType, written from the app's caller
 * (AuthNetPaymentActivity.encryptCard).
 */
package net.authorize.acceptsdk.datamodel.transaction;

public enum TransactionType {
    SDK_TRANSACTION_ENCRYPTION
}
