/*
 * Models the reply to a 3-D Secure payment call: status code and error text at the top, then
 * resource, data, and a ThreeDS object whose token is the only value reachable through getters.
 * The chain getResource().getData().getThreeDs().getToken() is the single read path, and any link
 * in it may be null when the reply lacks that part. The nested Customer, PaymentSource and
 * Transaction types mirror the payload but expose nothing.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

public class Payment3dsResponse {

    private Resource resource;
    private String error;
    /**
     * A primitive int, so an absent status reads as 0 rather than null.
     */
    private int status;

    public Resource getResource() {
        return resource;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Pairs a type label with the Data payload; only the payload has a getter.
     */
    public static class Resource {

        private String type;
        private Payment3dsResponse.Data data;

        public Payment3dsResponse.Data getData() {
            return data;
        }
    }

    /**
     * Holds many fields but exposes only getThreeDs; the rest have no accessor.
     */
    public static class Data {

        private String _id;
        private String created_at;
        private String updated_at;
        private String external_id;
        private boolean one_off;
        private String company_id;
        private boolean authorization;
        private boolean capture;
        private String status;
        private boolean archived;
        private boolean logs_migrated;
        private String currency;
        private float amount;
        private String amount_original;
        private String amount_surcharge;
        private Payment3dsResponse.Customer customer;
        private String type;
        private String _source_ip_address;
        private int __v;
        /**
         * The top-level 3-D Secure object; each Transaction carries its own _3ds separately.
         */
        private ThreeDS _3ds;
        private List<Payment3dsResponse.Transaction> transactions;

        public ThreeDS getThreeDs() {
            return _3ds;
        }
    }

    public static class Customer {

        private Payment3dsResponse.PaymentSource payment_source;
    }

    public static class PaymentSource {

        private String card_funding_method;
        private String card_issuer;
        private String card_number_bin;
        private String gateway_id;
        private String vault_token;
        private String card_number_hash_uuid;
        private String card_number_last4;
        private String card_scheme;
        private String gateway_name;
        private String type;
        private String gateway_type;
        private int expire_year;
        private int expire_month;

    }

    public static class Transaction {

        private String _id;
        private float amount;
        private String created_at;
        private String updated_at;
        private String currency;
        private String type;
        private String status;
        private String authorization_code;
        private ThreeDS _3ds;
    }

    /**
     * Holds the token and id of a 3-D Secure step; only the token is exposed.
     */
    public static class ThreeDS {

        private String token;
        private String id;

        public String getToken() {
            return token;
        }
    }
}
