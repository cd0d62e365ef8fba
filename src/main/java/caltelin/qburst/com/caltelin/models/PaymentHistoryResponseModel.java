/*
 * Gson maps the payment history reply onto a list of PaymentHistoryData, one per transaction. Each
 * entry exposes, through getters, its id, the transaction and total amounts, the payment mode and
 * status, the posted and total weights, the date, the time and a receipt flag. Nothing is set or
 * converted here, so every value reaches the caller as the reply's text, or as null when a key is
 * missing.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PaymentHistoryResponseModel extends BaseResponseModel {

    private List<PaymentHistoryData> data;

    public List<PaymentHistoryData> getData() {
        return data;
    }

    /**
     * One payment. Amounts, weights, date and time are Strings returned unparsed; show_receipt is
     * the text "true" or "false".
     */
    public class PaymentHistoryData {

        @SerializedName("transaction_id")
        private String transactionId;

        @SerializedName("transaction_amount")
        private String transactionAmount;

        @SerializedName("total_amount")
        private String totalAmount;

        @SerializedName("payment_mode")
        private String paymentMode;

        @SerializedName("payment_status")
        private String paymentStatus;

        /**
         * Text like totalWeight, so adding weights needs parsing first, and parsing throws
         * NumberFormatException on non-numeric text.
         */
        @SerializedName("posted_weight")
        private String postedWeight;

        @SerializedName("total_weight")
        private String totalWeight;

        @SerializedName("transaction_date")
        private String transactionDate;

        @SerializedName("transaction_time")
        private String transactionTime;

        /**
         * Compare it as text: "true".equals(getShowReceipt()) is false for null.
         * Boolean.parseBoolean also gives true for "true" and false for null.
         */
        @SerializedName("show_receipt")
        private String showReceipt;

        public String getPaymentMode() {
            return paymentMode;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public String getPostedWeight() {
            return postedWeight;
        }

        public String getShowReceipt() {
            return showReceipt;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTotalWeight() {
            return totalWeight;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getTransactionDate() {
            return transactionDate;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getTransactionTime() {
            return transactionTime;
        }
    }
}
