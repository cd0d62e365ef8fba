/*
 * Stand-in for the Authorize.Net Accept SDK class ClientKeyBasedMerchantAuthentication (merchant
 * credentials: API login id and public client key), written from the app's caller
 * (AuthNetPaymentActivity.encryptCard).
 */
package net.authorize.acceptsdk.datamodel.merchant;

public class ClientKeyBasedMerchantAuthentication {
    private final String apiLoginId;
    private final String clientKey;

    private ClientKeyBasedMerchantAuthentication(String apiLoginId, String clientKey) {
        this.apiLoginId = apiLoginId;
        this.clientKey = clientKey;
    }

    public static ClientKeyBasedMerchantAuthentication createMerchantAuthentication(String apiLoginId, String clientKey) {
        return new ClientKeyBasedMerchantAuthentication(apiLoginId, clientKey);
    }

    /** Both values present and not blank. */
    public boolean isComplete() {
        return apiLoginId != null && !apiLoginId.trim().isEmpty() && clientKey != null && !clientKey.trim().isEmpty();
    }
}
