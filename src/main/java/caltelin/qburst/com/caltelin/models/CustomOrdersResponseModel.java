/*
 * Gson target for a list of orders plus the date range sent with them under filter_range, parsed
 * into a FilterRangeModel. Each OrderData keeps every value, amount and date included, as the
 * string received, so any formatting or arithmetic is up to the caller.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CustomOrdersResponseModel extends BaseResponseModel {

    private List<OrderData> data;
    @SerializedName("filter_range")
    private FilterRangeModel filterRange;

    public List<OrderData> getData() {
        return data;
    }

    public FilterRangeModel getFilterRange() {
        return filterRange;
    }

    public class OrderData {

        /**
         * getOrderId reads this field even though its name differs in case from the field.
         */
        @SerializedName("order_id")
        private String orderID;
        @SerializedName("order_date")
        private String orderDate;
        @SerializedName("current_status")
        private String currentStatus;
        private String location;
        /**
         * The JSON customer_name key fills name, which is read through getName.
         */
        @SerializedName("customer_name")
        private String name;
        @SerializedName("order_amount")
        private String orderAmount;
        @SerializedName("currency")
        private String currency;
        @SerializedName("order_type")
        private String orderType;

        public String getCurrentStatus() {
            return currentStatus;
        }

        public String getLocation() {
            return location;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getOrderId() {
            return orderID;
        }

        public String getCurrency() {
            return currency;
        }

        public String getName() {
            return name;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getOrderType() {
            return orderType;
        }
    }
}
