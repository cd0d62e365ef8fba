/*
 * Models the reply to a payment-source call: status and error at the top, then resource and data,
 * where the vault token is the only data field with a getter.
 */
package caltelin.qburst.com.caltelin.models;

public class PaymentSourceResponse {

    private Resource resource;
    private String error;
    private int status;

    /**
     * Reach the token through getResource().getData().getVaultToken(); each step returns null when
     * that part is missing from the reply.
     */
    public Resource getResource() {
        return resource;
    }

    /**
     * An int, so a missing status deserializes to 0.
     */
    public int getStatus() {
        return status;
    }

    public static class Resource {

        private String type;
        private Data data;

        public Data getData() {
            return data;
        }
    }

    public static class Data {

        private String ref_token;
        private String vault_token;
        private String vault_type;
        private String type;
        private String card_scheme;
        private String card_name;
        private String card_number_last4;
        private String card_number_bin;
        private int expire_month;
        private int expire_year;
        private String updated_at;
        private String created_at;
        private String status;
        private String _source_ip_address;
        private String company_id;

        public String getVaultToken() {
            return vault_token;
        }
    }
}
