/*
 * Gson maps the in-store order details reply onto these classes. data is a list of OrderDetails,
 * each holding a mobile, an address, an amount, a completion date and a list of ItemDetails. Each
 * item carries its name, item and stone weights, approximate rate, quantity and design image URL.
 * Only getters are exposed, so the values come only from deserialisation.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OrderDetailsOfflineResponseModel extends BaseResponseModel {

    /**
     * Matched by the key "data". It stays null, not empty, when the reply has no such key, so
     * callers need a null check before looping.
     */
    private List<OrderDetails> data;

    public List<OrderDetails> getData() {
        return data;
    }

    /**
     * Details of one in-store order. Amounts and dates are Strings returned unparsed.
     */
    public class OrderDetails {

        @SerializedName("mobile")
        private String mobile;

        @SerializedName("address")
        private String address;

        @SerializedName("amount")
        private String amount;

        @SerializedName("completion_date")
        private String completionDate;

        @SerializedName("items")
        private List<ItemDetails> items;

        public String getAddress() {
            return address;
        }

        public String getAmount() {
            return amount;
        }

        public String getCompletionDate() {
            return completionDate;
        }

        public List<ItemDetails> getItems() {
            return items;
        }

        public String getMobile() {
            return mobile;
        }
    }

    /**
     * One line item of an order. Weights, rate and quantity stay text, so any arithmetic on them
     * needs parsing first, and parsing throws NumberFormatException on non-numeric text.
     */
    public class ItemDetails {

        @SerializedName("item_name")
        private String itemName;

        @SerializedName("item_weight")
        private String itemWeight;

        @SerializedName("stone_weight")
        private String stoneWeight;

        @SerializedName("approx_rate")
        private String approxRate;

        /**
         * Text, not a number: a quantity of 2 arrives as the String "2".
         */
        @SerializedName("quantity")
        private String quantity;

        @SerializedName("design_url")
        private String designUrl;

        public String getApproxRate() {
            return approxRate;
        }

        public String getDesignUrl() {
            return designUrl;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemWeight() {
            return itemWeight;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getStoneWeight() {
            return stoneWeight;
        }
    }
}
