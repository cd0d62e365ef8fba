/*
 * Stand-in for the Authorize.Net Accept SDK class EncryptTransactionObject (the request
 * AcceptSDKApiClient.getTokenWithRequest takes), written from the app's caller
 * (AuthNetPaymentActivity.encryptCard / showCard).
 */
package net.authorize.acceptsdk.datamodel.transaction;

import net.authorize.acceptsdk.datamodel.merchant.ClientKeyBasedMerchantAuthentication;

public class EncryptTransactionObject {
    private final CardData cardData;
    private final ClientKeyBasedMerchantAuthentication merchantAuthentication;

    EncryptTransactionObject(CardData cardData, ClientKeyBasedMerchantAuthentication merchantAuthentication) {
        this.cardData = cardData;
        this.merchantAuthentication = merchantAuthentication;
    }

    public CardData getCardData() {
        return cardData;
    }

    public ClientKeyBasedMerchantAuthentication getMerchantAuthentication() {
        return merchantAuthentication;
    }
}
