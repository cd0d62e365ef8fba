/*
 * Gson target for a list of invoices plus the filter_range date span, parsed into a
 * FilterRangeModel. Each InvoiceData keeps amounts, dates and the receipt flag as the strings
 * received.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InvoiceResponseModel extends BaseResponseModel {

    private List<InvoiceData> data;
    @SerializedName("filter_range")
    private FilterRangeModel filterRange;

    public List<InvoiceData> getData() {
        return data;
    }

    public FilterRangeModel getFilterRange() {
        return filterRange;
    }

    public class InvoiceData {
        /**
         * getInvoiceNo reads this field, which is parsed from invoice_no.
         */
        @SerializedName("invoice_no")
        private String invoiceNumber;
        private String currency;
        @SerializedName("invoice_date")
        private String date;
        private String time;
        private String amount;
        private String storeid;
        @SerializedName("biltype_id")
        private String billTypeID;
        /**
         * getName returns userName, parsed from customer_name, and getPlace returns location.
         */
        @SerializedName("customer_name")
        private String userName;
        private String location;
        /**
         * showReceipt is a String rather than a boolean, so its value is handed on as the raw text
         * received.
         */
        @SerializedName("show_receipt")
        String showReceipt;

        public String getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDate() {
            return date;
        }

        public String getInvoiceNo() {
            return invoiceNumber;
        }

        public String getShowReceipt() {
            return showReceipt;
        }

        public String getName() {
            return userName;
        }

        public String getPlace() {
            return location;
        }
    }


}
