package caltelin.qburst.com.caltelin.models;

import java.util.List;

import y4.c_2;

/**
 * Three levels: each InvestmentsData holds a list of InvestmentsCompany, and each of those holds a
 * list of InvestmentsShares.
 */
public class InvestmentsModel extends BaseResponseModel {
    private List<InvestmentsData> data;

    public List<InvestmentsData> getData() {
        return data;
    }

    public class InvestmentsShares {
        public String getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }

        public String getShareType() {
            return shareType;
        }

        @c_2("amount")
        private String amount;
        /**
         * Key is "curency" with one r; other models here use "Currency" or "currency", so it must
         * match as spelled.
         */
        @c_2("curency")
        private String currency;
        @c_2("Country")
        private String country;
        @c_2("ShareType")
        private String shareType;
    }

    public class InvestmentsCompany {
        public String getCompany() {
            return company;
        }

        public List<InvestmentsShares> getShares() {
            return shares;
        }

        @c_2("Company")
        private String company;

        @c_2("Shares")
        private List<InvestmentsShares> shares;
    }

    public class InvestmentsData {

        /**
         * Returns the company list despite the singular name; the field has no initializer, so
         * check for null.
         */
        public List<InvestmentsCompany> getCompany() {
            return company;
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

        public String getName() {
            return name;
        }

        @c_2("ID")
        private String id;
        @c_2("Name")
        private String name;
        @c_2("Country")
        private String country;
        @c_2("Currency")
        private String currency;
        @c_2("Company")
        private List<InvestmentsCompany> company;
    }
}
