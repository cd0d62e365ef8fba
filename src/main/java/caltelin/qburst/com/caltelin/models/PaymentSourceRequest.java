/*
 * Pairs a token with a vault type, both set once in the constructor and never changed by this
 * class.
 */
package caltelin.qburst.com.caltelin.models;

public class PaymentSourceRequest {

    private String token;
    private String vault_type;

    public PaymentSourceRequest(String token, String vault_type) {
        this.token = token;
        this.vault_type = vault_type;
    }
}
