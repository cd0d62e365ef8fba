/*
 * Wraps the price summary reply: Gson fills data from the "data" key, and getData reads it.
 */
package caltelin.qburst.com.caltelin.models;

public final class PriceSummaryResponse extends BaseResponseModel {

    private PriceSummaryData data;

    public final PriceSummaryData getData() {
        return data;
    }
}
