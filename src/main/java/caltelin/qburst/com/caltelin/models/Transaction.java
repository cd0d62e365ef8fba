/*
 * Binds a payment transaction record without @SerializedName. Gson therefore matches JSON keys to
 * the field names exactly, such as "created_at" or "_source_ip_address", and a rename changes the
 * key.
 */
package caltelin.qburst.com.caltelin.models;

public class Transaction {
    private String _id;
    private String currency;
    private float amount;
    private String _source_ip_address;
    private String type;
    private Object error_code;
    private Object error_message;
    private String status;
    private String created_at;
    private String external_id;
    private String authorization_code;
    private String gateway_specific_code;
    private String gateway_specific_description;
}
