/*
 * Response that lists the plans a customer can choose: a currency code plus two lists, one of
 * amount-based plans and one of weight-based plans. Each entry holds a minimum amount, a gift
 * voucher, a month count and a plan code as strings, and weight entries add a description. Callers
 * go through getData, then getAmount or getWeight, then each entry's getters.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SchemePlanListResponseModel extends BaseResponseModel {
    private SchemePlanListData data;

    public SchemePlanListData getData() {
        return data;
    }

    public class SchemePlanListData {
        @SerializedName("currency_code")
        private String currencyCode;

        /**
         * Either list stays null if its key is missing from the response, so check it before
         * iterating.
         */
        @SerializedName("amount")
        private List<SchemeAmountData> amount;

        @SerializedName("weight")
        private List<SchemeWeightData> weight;

        public List<SchemeAmountData> getAmount() {
            return amount;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public List<SchemeWeightData> getWeight() {
            return weight;
        }
    }

    public class SchemeAmountData {
        @SerializedName("minimum_amount")
        private String minimumAmount;

        @SerializedName("gift_voucher")
        private String giftVoucher;

        /**
         * Month counts arrive as strings, such as "12", and must be parsed before any arithmetic.
         */
        @SerializedName("no_of_month")
        private String noOfMonth;

        @SerializedName("plan_code")
        private String planCode;

        public String getGiftVoucher() {
            return giftVoucher;
        }

        public String getMinimumAmount() {
            return minimumAmount;
        }

        public String getNoOfMonth() {
            return noOfMonth;
        }

        public String getPlanCode() {
            return planCode;
        }
    }

    public class SchemeWeightData {
        @SerializedName("minimum_amount")
        private String minimumAmount;

        @SerializedName("gift_voucher")
        private String giftVoucher;

        @SerializedName("no_of_month")
        private String noOfMonth;

        @SerializedName("plan_code")
        private String planCode;

        /**
         * This key is capitalised, unlike the other keys in the response, so the annotation must
         * keep "Description" for the field to bind.
         */
        @SerializedName("Description")
        private String description;

        public String getDescription() {
            return description;
        }

        public String getGiftVoucher() {
            return giftVoucher;
        }

        public String getMinimumAmount() {
            return minimumAmount;
        }

        public String getNoOfMonth() {
            return noOfMonth;
        }

        public String getPlanCode() {
            return planCode;
        }
    }
}
