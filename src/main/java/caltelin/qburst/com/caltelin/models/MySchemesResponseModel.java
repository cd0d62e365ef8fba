package caltelin.qburst.com.caltelin.models;

import java.io.Serializable;
import java.util.List;

import y4.c_2;

public class MySchemesResponseModel extends BaseResponseModel {
    private List<MySchemesDetails> data;

    public List<MySchemesDetails> getData() {
        return data;
    }

    /**
     * Implements Serializable, but as a non-static inner class it holds a hidden reference to its
     * enclosing MySchemesResponseModel, which serialization also follows.
     */
    public class MySchemesDetails implements Serializable {
        @c_2("actual_closure_date")
        private String actualClosureDate;
        @c_2("address")
        private String address;
        @c_2("application_id")
        private String applicationId;
        @c_2("board_rate")
        private String boardRate;
        /**
         * Key "location" fills the field branch, which is read through getBranch().
         */
        @c_2("location")
        private String branch;
        @c_2("scheme_name")
        private String schemeName;
        /**
         * denomination is an int array with no initializer; check for null before iterating.
         */
        @c_2("denomination")
        private int[] denominations;
        @c_2("scheme_id")
        private String schemeId;
        @c_2("schemetype_id")
        private String schemeTypeId;
        @c_2("start_date")
        private String startDate;
        @c_2("total_amount")
        private String totalAmountPaid;
        @c_2("gateway_provider")
        private String gatewayProvider;
        @c_2("scheme_status")
        private String schemeStatus;
        @c_2("scheme_store_id")
        private String schemeStoreId;
        @c_2("currency")
        private String currency;
        @c_2("gold_cumulated")
        private String goldCumulated;
        @c_2("merchant_id")
        private String merchantID;
        @c_2("min_amount")
        private String minAmount;
        @c_2("customer_name")
        private String customerName;
        @c_2("mobile_no")
        private String mobileNumber;
        @c_2("last_transaction")
        private String lastTransaction;
        @c_2("last_transaction_amount")
        private String lastTransactionAmount;
        @c_2("start_time")
        private String startTime;
        @c_2("mature_date")
        private String matureDate;
        @c_2("online_payment_active")
        private String onlinePaymentActive;
        /**
         * Boolean, not boolean: getIsShowButton() can return null, and unboxing that in a
         * condition throws.
         */
        @c_2("show_button")
        private Boolean isShowButton;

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

        /**
         * Returns the array itself, so a caller that writes into it changes this model.
         */
        public int[] getDenominations() {
            return denominations;
        }

        public String getGatewayProvider() {
            return gatewayProvider;
        }

        public String getLastTransactionAmount() {
            return lastTransactionAmount;
        }

        public String getMatureDate() {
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
    }
}
