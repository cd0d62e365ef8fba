package caltelin.qburst.com.caltelin.models;

import java.util.List;

import json.FieldName;

public class CustomOrdersResponseModel extends BaseResponseModel {

    private List<OrderData> data;
    /**
     * Filled from "filter_range"; null when the response has no range.
     */
    @FieldName("filter_range")
    private FilterRangeModel filterRange;

    public List<OrderData> getData() {
        return data;
    }

    public FilterRangeModel getFilterRange() {
        return filterRange;
    }

    public class OrderData {

        /**
         * Stored as orderID but read through getOrderId.
         */
        @FieldName("order_id")
        private String orderID;
        @FieldName("order_date")
        private String orderDate;
        @FieldName("current_status")
        private String currentStatus;
        private String location;
        /**
         * Read from "customer_name" but exposed as getName.
         */
        @FieldName("customer_name")
        private String name;
        /**
         * Amount and currency stay strings exactly as received; no numeric parsing happens here.
         */
        @FieldName("order_amount")
        private String orderAmount;
        @FieldName("currency")
        private String currency;
        @FieldName("order_type")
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
