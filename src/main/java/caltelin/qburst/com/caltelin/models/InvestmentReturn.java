/*
 * Gson response model listing return payments, each with an account number, amount, currency,
 * period and payment date, all kept as strings.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InvestmentReturn extends BaseResponseModel {
    private List<InvestmentReturnData> data;

    public List<InvestmentReturnData> getData() {
        return data;
    }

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

        @SerializedName("iobAccountNo")
        private String iobAccountNo;
        @SerializedName("amount")
        private String amount;

        @SerializedName("month")
        private String month;

        @SerializedName("period")
        private String period;

        @SerializedName("paymentdate")
        private String paymentdate;

        @SerializedName("inType")
        private String inType;

        /**
         * Only this key is capitalized (Currency) while the others are lower camel case; Gson
         * matches keys case-sensitively, so renaming either side leaves the field null.
         */
        @SerializedName("Currency")
        private String currency;
    }
}
