package caltelin.qburst.com.caltelin.models;

import java.util.List;

import y4.c_2;

public class InvestmentReturn extends BaseResponseModel {
    private List<InvestmentReturnData> data;

    public List<InvestmentReturnData> getData() {
        return data;
    }

    /**
     * One payment line; amount, period and paymentdate are all text, so parse or format them where
     * they are used.
     */
    public class InvestmentReturnData {
        public String getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }

        public String getIobAccountNo() {
            return iobAccountNo;
        }

        public String getPaymentdate() {
            return paymentdate;
        }

        public String getPeriod() {
            return period;
        }

        @c_2("iobAccountNo")
        private String iobAccountNo;
        @c_2("amount")
        private String amount;

        @c_2("month")
        private String month;

        @c_2("period")
        private String period;

        @c_2("paymentdate")
        private String paymentdate;

        @c_2("inType")
        private String inType;

        /**
         * Key "Currency" is capitalised, unlike the lower-case keys beside it.
         */
        @c_2("Currency")
        private String currency;
    }
}
