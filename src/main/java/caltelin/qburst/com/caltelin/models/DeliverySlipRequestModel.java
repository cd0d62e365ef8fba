/*
 * Request body for listing delivery slips, with four string fields set one by one through setters
 * and serialized under country, customer_id, partner_code and session_token.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class DeliverySlipRequestModel {

    @SerializedName("country")
    private String country;

    @SerializedName("customer_id")
    private String customer_id;

    @SerializedName("partner_code")
    private String partner_code;

    @SerializedName("session_token")
    private String session_token;   // country, customer_id, partner_code, session_token

    /**
     * setSlipType stores its argument in the country field, which goes out under the country key.
     */
    public void setSlipType(String country){
        this.country = country;
    }

    public void setCustomerId(String customerId){
        this.customer_id = customerId;
    }

    public void setPartnerCode(String partnerCode){
        this.partner_code = partnerCode;
    }

    public void setSessionToken(String sessionToken){
        this.session_token = sessionToken;
    }
}
