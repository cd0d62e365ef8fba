/*
 * Holds one partner record read from JSON, each field bound to a snake_case key by @SerializedName
 * and exposed read-only through a getter, with no setters, so values come only from
 * deserialization.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartnerDetails {

    @SerializedName("partner_name")
    @Expose
    private String partnerName;

    @SerializedName("partner_code")
    @Expose
    private String partnerCode;

    /**
     * Boxed Integer rather than int, so a missing or null "agent_code" stays null instead of
     * becoming 0.
     */
    @SerializedName("agent_code")
    @Expose
    private Integer agentCode;

    @SerializedName("country_name")
    @Expose
    private String countryName;

    @SerializedName("currency_code")
    @Expose
    private String currencyCode;

    @SerializedName("primary_address")
    @Expose
    private String primaryAddress;

    /**
     * Returns the agent_code value; no other field holds a partner number.
     */
    public Integer getPartnerNumber() {
        return agentCode;
    }

    public String getCountry() {
        return countryName;
    }

    public String getCurrency() {
        return currencyCode;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getAddress() {
        return primaryAddress;
    }
}
