/*
 * Card payment source with funding, issuer, name, token, card digits, scheme, gateway and expiry
 * fields; with no constructor or accessors, its fields can be set or read only through reflection,
 * as a field-based JSON mapper does.
 */
package caltelin.qburst.com.caltelin.models;

public class PaymentSource {

    private String card_funding_method;
    private String card_issuer;
    private String card_name;
    private String ref_token;
    private String card_number_last4;
    private String card_number_bin;
    private String gateway_type;
    private String card_scheme;
    private String gateway_id;
    private String gateway_name;
    private int expire_month;
    private int expire_year;
}
