/*
 * Payload of the advance plans call: advance limit, currency code, gateway provider and metal rate
 * as strings, plus a list of plans. All numeric-looking values stay strings, and plans is null
 * when the response has no plans key.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetAdvancePlansData {

    @SerializedName("advance_limit")
    private String advanceLimit;

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("gateway_provider")
    private String gateWayProvider;

    @SerializedName("metal_rate")
    private String metalRate;

    @SerializedName("plans")
    private List<GetAdvancePlansList> plans = null;

    public String getAdvanceLimit() {
        return advanceLimit;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getGateWayProvider() {
        return gateWayProvider;
    }

    public String getMetalRate() {
        return metalRate;
    }

    public List<GetAdvancePlansList> getPlans() {
        return plans;
    }
}
