/*
 * Gson response model listing portfolio entries, each with an id, investment name, country,
 * currency and amount.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InvestmentPortfolioModel extends BaseResponseModel {
    private List<PortfolioData> data;

    public List<PortfolioData> getData() {
        return data;
    }

    public class PortfolioData {
        public String getAmount() {
            return amount;
        }

        public String getCountry() {
            return country;
        }

        public String getCurrency() {
            return currency;
        }

        public String getId() {
            return id;
        }

        public String getInvName() {
            return invName;
        }

        @SerializedName("ID")
        private String id;

        @SerializedName("InvName")
        private String invName;

        @SerializedName("Country")
        private String country;

        @SerializedName("Currency")
        private String currency;

        /**
         * The amount arrives as a string, so the caller must parse it before any arithmetic or
         * numeric sorting, and it is null when the Amount key is absent.
         */
        @SerializedName("Amount")
        private String amount;
    }
}
