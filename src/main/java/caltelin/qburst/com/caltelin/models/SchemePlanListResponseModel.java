package caltelin.qburst.com.caltelin.models;

import java.util.List;

import y4.c_2;

public class SchemePlanListResponseModel extends BaseResponseModel {
    private SchemePlanListData data;

    public SchemePlanListData getData() {
        return data;
    }

    /**
     * Non-static inner class holding the amount-based and weight-based plan lists. Each getter
     * returns the stored list itself, or null if it was never filled.
     */
    public class SchemePlanListData {
        @c_2("currency_code")
        private String currencyCode;

        @c_2("amount")
        private List<SchemeAmountData> amount;

        @c_2("weight")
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

    /**
     * minimumAmount, giftVoucher and noOfMonth are Strings and must be parsed before any
     * arithmetic.
     */
    public class SchemeAmountData {
        @c_2("minimum_amount")
        private String minimumAmount;

        @c_2("gift_voucher")
        private String giftVoucher;

        @c_2("no_of_month")
        private String noOfMonth;

        @c_2("plan_code")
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
        @c_2("minimum_amount")
        private String minimumAmount;

        @c_2("gift_voucher")
        private String giftVoucher;

        @c_2("no_of_month")
        private String noOfMonth;

        @c_2("plan_code")
        private String planCode;

        /**
         * This annotation value is capitalised, unlike the others. SchemeAmountData has no
         * description field at all.
         */
        @c_2("Description")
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
