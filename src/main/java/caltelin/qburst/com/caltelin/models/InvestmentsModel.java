/*
 * Gson response model with three nested levels: each InvestmentsData entry holds a list of
 * InvestmentsCompany, and each company holds a list of InvestmentsShares with amount, currency and
 * share type. Callers walk data, then getCompany, then getShares, and any of these lists is null
 * when its key is missing.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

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

        @SerializedName("amount")
        private String amount;
        /**
         * Reads the key spelled curency, so a payload that sends it under any other spelling
         * leaves this field null.
         */
        @SerializedName("curency")
        private String currency;
        @SerializedName("Country")
        private String country;
        @SerializedName("ShareType")
        private String shareType;
    }

    public class InvestmentsCompany {
        public String getCompany() {
            return company;
        }

        public List<InvestmentsShares> getShares() {
            return shares;
        }

        @SerializedName("Company")
        private String company;

        @SerializedName("Shares")
        private List<InvestmentsShares> shares;
    }

    public class InvestmentsData {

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

        @SerializedName("ID")
        private String id;
        @SerializedName("Name")
        private String name;
        @SerializedName("Country")
        private String country;
        @SerializedName("Currency")
        private String currency;
        /**
         * Although the name is singular, the Company key holds a JSON array, mapped to a list of
         * companies.
         */
        @SerializedName("Company")
        private List<InvestmentsCompany> company;
    }
}
