/*
 * Offline custom-order list reply: base response fields, a list of OrderData rows and a filter
 * range, with each row exposing its strings through getters.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CustomOrdersOfflineResponseModel extends BaseResponseModel {


    /**
     * Has no annotation, so Gson reads it from the key data under default naming; it is null if
     * that key is absent.
     */
    private List<OrderData> data;

    /**
     * Read from filter_range and null when the reply omits it.
     */
    @SerializedName("filter_range")
    private FilterRangeModel filterRange;

    public List<OrderData> getData() {
        return data;
    }

    public FilterRangeModel getFilterRange() {
        return filterRange;
    }

    /**
     * Non-static inner class, so constructing one in Java needs an enclosing response object; each
     * row is one element of the data array.
     */
    public class OrderData {

        @SerializedName("customer_name")
        private String customerName;

        @SerializedName("store_location")
        private String storeLocation;

        @SerializedName("currency")
        private String currency;

        @SerializedName("current_status")
        private String currentStatus;

        @SerializedName("order_id")
        private String orderId;

        /**
         * Dates and ids stay as server text; no parsing happens here.
         */
        @SerializedName("order_date")
        private String orderDate;

        @SerializedName("advance_id")
        private String advanceId;

        @SerializedName("product_type")
        private String productType;

        public OrderData() {
        }

        public String getCurrency() {
            return currency;
        }

        public String getCurrentStatus() {
            return currentStatus;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getStoreLocation() {
            return storeLocation;
        }

        public String getAdvanceId() {
            return advanceId;
        }

        public String getProductType() {
            return productType;
        }
    }
}
