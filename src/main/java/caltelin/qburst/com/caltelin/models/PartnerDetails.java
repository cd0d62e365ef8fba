package caltelin.qburst.com.caltelin.models;

import y4.a_2;
import y4.c_2;

/**
 * Read-only partner record with no constructor arguments or setters, so any getter returns null
 * when the value was never filled.
 */
public class PartnerDetails {

    @c_2("partner_name")
    @a_2
    private String partnerName;

    @c_2("partner_code")
    @a_2
    private String partnerCode;

    /**
     * agentCode is an Integer, unlike the String codes around it, so it may be null and unboxing
     * it to int then throws NullPointerException.
     */
    @c_2("agent_code")
    @a_2
    private Integer agentCode;

    @c_2("country_name")
    @a_2
    private String countryName;

    @c_2("currency_code")
    @a_2
    private String currencyCode;

    @c_2("primary_address")
    @a_2
    private String primaryAddress;

    public Integer getAgentCode() {
        return agentCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getPrimaryAddress() {
        return primaryAddress;
    }
}
