package caltelin.qburst.com.caltelin.models;

import java.util.List;

import y4.c_2;

public class InvestmentPortfolioModel extends BaseResponseModel {
    private List<PortfolioData> data;

    public List<PortfolioData> getData() {
        return data;
    }

    /**
     * One portfolio entry; every value, amount included, is held as text, so no number format is
     * enforced here.
     */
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

        @c_2("ID")
        private String id;

        @c_2("InvName")
        private String invName;

        @c_2("Country")
        private String country;

        @c_2("Currency")
        private String currency;

        /**
         * Amount is a String; parse it before any arithmetic.
         */
        @c_2("Amount")
        private String amount;
    }
}
