/*
 * Gson response model listing a customer's schemes; each MySchemesDetails entry carries dates,
 * amounts, status, payment and store fields, nearly all as strings. Several getters have names
 * that differ from their JSON keys, so the mapping must be read from the annotations, not the
 * getter names. The detail class implements Serializable so an entry can be passed on through Java
 * serialization after deserialization.
 */
package caltelin.qburst.com.caltelin.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MySchemesResponseModel extends BaseResponseModel {
    private List<MySchemesDetails> data;

    public List<MySchemesDetails> getData() {
        return data;
    }

    public class MySchemesDetails implements Serializable {
        @SerializedName("actual_closure_date")
        private String actualClosureDate;
        @SerializedName("address")
        private String address;
        @SerializedName("application_id")
        private String applicationId;
        @SerializedName("board_rate")
        private String boardRate;
        /**
         * The JSON key is location, but the value is exposed through getBranch.
         */
        @SerializedName("location")
        private String branch;
        @SerializedName("scheme_name")
        private String schemeName;
        /**
         * Array of integer amounts from the denomination key, returned as is by getAmounts; it is
         * null when the key is missing, so callers must check before iterating.
         */
        @SerializedName("denomination")
        private int[] denominations;
        @SerializedName("scheme_id")
        private String schemeId;
        @SerializedName("schemetype_id")
        private String schemeTypeId;
        @SerializedName("start_date")
        private String startDate;
        @SerializedName("total_amount")
        private String totalAmountPaid;
        @SerializedName("gateway_provider")
        private String gatewayProvider;
        @SerializedName("scheme_status")
        private String schemeStatus;
        @SerializedName("scheme_store_id")
        private String schemeStoreId;
        @SerializedName("currency")
        private String currency;
        @SerializedName("gold_cumulated")
        private String goldCumulated;
        @SerializedName("merchant_id")
        private String merchantID;
        @SerializedName("min_amount")
        private String minAmount;
        @SerializedName("customer_name")
        private String customerName;
        @SerializedName("mobile_no")
        private String mobileNumber;
        @SerializedName("last_transaction")
        private String lastTransaction;
        @SerializedName("last_transaction_amount")
        private String lastTransactionAmount;
        @SerializedName("start_time")
        private String startTime;
        @SerializedName("mature_date")
        private String matureDate;
        @SerializedName("online_payment_active")
        private String onlinePaymentActive;
        /**
         * Boxed Boolean, so getIsShowButton returns null when show_button is absent, and unboxing
         * it in a condition throws.
         */
        @SerializedName("show_button")
        private Boolean isShowButton;
        @SerializedName("company")
        private String company;
        @SerializedName("towards_weight")
        private String towardsWeight;
        @SerializedName("estimate_id")
        private String estimateId;

        public String getActualClosureDate() {
            return actualClosureDate;
        }

        public String getAddress() {
            return address;
        }

        public String getApplicationId() {
            return applicationId;
        }

        public String getBoardRate() {
            return boardRate;
        }

        public String getBranch() {
            return branch;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCustomerName() {
            return customerName;
        }

        public int[] getAmounts() {
            return denominations;
        }

        /**
         * Returns the gateway_provider value; this class has no separate field named for a scheme
         * code.
         */
        public String getSchemeCode() {
            return gatewayProvider;
        }

        public String getLastTransactionAmount() {
            return lastTransactionAmount;
        }

        /**
         * Returns the mature_date value as unparsed text.
         */
        public String getMaturityDate() {
            return matureDate;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getSchemeId() {
            return schemeId;
        }

        public String getSchemeName() {
            return schemeName;
        }

        public String getSchemeStatus() {
            return schemeStatus;
        }

        /**
         * Comes from scheme_store_id and is separate from the location text behind getBranch.
         */
        public String getSchemeStoreId() {
            return schemeStoreId;
        }

        public String getSchemeTypeId() {
            return schemeTypeId;
        }

        public Boolean getIsShowButton() {
            return isShowButton;
        }

        public String getStartDate() {
            return startDate;
        }

        /**
         * Returns the value of min_amount, which callers see under the default-amount name.
         */
        public String getDefaultAmount() {
            return minAmount;
        }

        /**
         * Returns online_payment_active as a raw string; callers must interpret it as a flag
         * themselves.
         */
        public String getPaymentInfo() {
            return onlinePaymentActive;
        }

        public String getCompany() {
            return company;
        }

        public String getTowardsWeight() {
            return towardsWeight;
        }

        public String getEstimateId() {
            return estimateId;
        }
    }
}
