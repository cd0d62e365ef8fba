/*
 * Gold rate response whose data object gives city, state, country, branch name, the 24 and 22
 * karat rates, a currency short name and the last update time, all as strings.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class GoldRateResponseModel extends BaseResponseModel {

    private GoldRateData data;

    public GoldRateData getData() {
        return data;
    }

    public class GoldRateData {

        private String city;
        private String country;

        /**
         * These JSON keys begin with digits, which a Java field name cannot, so the annotation
         * maps them.
         */
        @SerializedName("24kgold_rate")
        private String goldRateTwentyFourKarat;

        @SerializedName("22kgold_rate")
        private String goldRateTwentyTwoKarat;

        @SerializedName("last_updated_time")
        private String lastUpdatedDateTime;

        /**
         * Read through getRateCode even though the JSON key is currency_short_name.
         */
        @SerializedName("currency_short_name")
        private String rateCode;

        /**
         * Without an annotation, state, city and country use their field names as JSON keys.
         */
        private String state;

        @SerializedName("branch_name")
        private String branchName;

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getGoldRateTwentyFourKarat() {
            return goldRateTwentyFourKarat;
        }

        public String getGoldRateTwentyTwoKarat() {
            return goldRateTwentyTwoKarat;
        }

        public String getLastUpdatedDateTime() {
            return lastUpdatedDateTime;
        }

        public String getRateCode() {
            return rateCode;
        }

        public String getState() {
            return state;
        }
    }
}
