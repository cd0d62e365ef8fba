/*
 * Online custom-order reply: a list of OnlineOrderDetails, each holding billing, shipping, payment
 * and total strings plus a list of OrderItem entries. Both inner classes are filled by Gson from
 * snake_case keys, and some of their getter names differ from their keys.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CustomOrdersOnlineResponseModel extends BaseResponseModel {

    /**
     * Has no annotation, so it comes from the data key under default naming; it is null if absent.
     */
    private List<OnlineOrderDetails> data;

    @SerializedName("filter_range")
    private FilterRangeModel filterRange;


    public List<OnlineOrderDetails> getData() {
        return data;
    }

    /**
     * One entry of an order's order_items array; it is non-static, so creating one in Java needs
     * an enclosing response.
     */
    public class OrderItem {

        @SerializedName("design_url")
        private String designUrl;

        @SerializedName("item_name")
        private String itemName;

        @SerializedName("product_code")
        private String productCode;

        /**
         * Quantity is kept as a String, so callers parse it before doing arithmetic.
         */
        @SerializedName("quantity")
        private String quantity;

        /**
         * Holds the JSON value total_product_cost, and getAmount returns that value.
         */
        @SerializedName("total_product_cost")
        private String billingMobNo;

        public String getAmount() {
            return billingMobNo;
        }

        public String getDesignUrl() {
            return designUrl;
        }

        /**
         * Returns item_name.
         */
        public String getOrderName() {
            return itemName;
        }

        /**
         * Returns product_code.
         */
        public String getOrderId() {
            return productCode;
        }

        public String getQuantity() {
            return quantity;
        }
    }

    /**
     * One order in the data array; its getters hand back raw strings and the item list.
     */
    public class OnlineOrderDetails {

        @SerializedName("billing_address")
        private String billingAddress;

        @SerializedName("billing_mobile_no")
        private String billingMobNo;

        @SerializedName("discount")
        private String discount;

        /**
         * Null when order_items is absent and empty when the array is empty.
         */
        @SerializedName("order_items")
        private List<OrderItem> orderItems;

        @SerializedName("payment_method")
        private String paymentMethod;

        @SerializedName("shipping_address")
        private String shippingAddress;

        /**
         * Money values such as shipping charge, tax and discount stay as text from the server.
         */
        @SerializedName("shipping_charge")
        private String shippingCharge;

        @SerializedName("shipping_mobile_no")
        private String shippingMobNo;

        @SerializedName("tax")
        private String tax;

        /**
         * getTotalExclTax returns subtotal_excl_tax and getTotalInclTax returns subtotal_incl_tax.
         */
        @SerializedName("subtotal_excl_tax")
        private String totalEscTAx;

        @SerializedName("subtotal_incl_tax")
        private String totalIncTax;

        public String getBillingAddress() {
            return billingAddress;
        }

        public String getDiscount() {
            return discount;
        }

        /**
         * Returns the parsed list itself, so changes to it affect this object.
         */
        public List<OrderItem> getOrderItems() {
            return orderItems;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public String getShippingAddress() {
            return shippingAddress;
        }

        public String getShippingCharge() {
            return shippingCharge;
        }

        /**
         * Returns shipping_mobile_no.
         */
        public String getShippingMobNo() {
            return shippingMobNo;
        }

        public String getTax() {
            return tax;
        }

        public String getTotalExclTax() {
            return totalEscTAx;
        }

        public String getTotalInclTax() {
            return totalIncTax;
        }
    }

}
