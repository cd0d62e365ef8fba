/*
 * Stand-in for the Authorize.Net Accept SDK class TransactionObject (its builder), written from
 * the app's caller (AuthNetPaymentActivity.encryptCard: createTransactionObject(type)
 * .cardData(..).merchantAuthentication(..).build()).
 */
package net.authorize.acceptsdk.datamodel.transaction;

import net.authorize.acceptsdk.datamodel.merchant.ClientKeyBasedMerchantAuthentication;

public final class TransactionObject {
    private CardData cardData;
    private ClientKeyBasedMerchantAuthentication merchantAuthentication;

    private TransactionObject() {
    }

    /**
     * SDK_TRANSACTION_ENCRYPTION is the only type there is.
     */
    public static TransactionObject createTransactionObject(TransactionType type) {
        return new TransactionObject();
    }

    public TransactionObject cardData(CardData cardData) {
        this.cardData = cardData;
        return this;
    }

    public TransactionObject merchantAuthentication(ClientKeyBasedMerchantAuthentication merchantAuthentication) {
        this.merchantAuthentication = merchantAuthentication;
        return this;
    }

    public EncryptTransactionObject build() {
        return new EncryptTransactionObject(cardData, merchantAuthentication);
    }
}
